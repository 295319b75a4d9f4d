/*
 * Draws a rain forecast graph with a draggable time indicator and reports the selected time on the
 * shared event bus. setRainProfile supplies the data and selects its first entry, and onDraw draws
 * everything from it in order: threshold lines with coloured bullets, a filled band between each
 * entry's higher and lower positions, a smoothed main curve, a dashed line at mCurrentDate, and
 * the indicator ball with its label. onTouchEvent, getRainAtPositionX and postSelectedDate turn
 * finger positions into a selected Rain entry and a bus event. setCurrentSelectedDate moves the
 * indicator from outside through setXPosition. onDraw reads mCurrentSelectedRain without a null
 * check, so a profile with a rain list must be set before the first draw.
 */
package be.galsavo.kmi.meteo.common.gui.views.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import be.galsavo.kmi.meteo.common.R;
import be.galsavo.kmi.meteo.common.bus.BusProvider;
import be.galsavo.kmi.meteo.common.bus.events.EventDateSelected;
import be.galsavo.kmi.meteo.common.gui.views.widgets.paints.TextPaint;
import be.galsavo.kmi.meteo.common.models.LocalisedText;
import be.galsavo.kmi.meteo.common.models.rain.Rain;
import be.galsavo.kmi.meteo.common.models.rain.RainProfile;
import be.galsavo.kmi.meteo.common.models.rain.Threshold;

import com.sellevex.toolkit.utils.ConverterUtils;
import com.sellevex.toolkit.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.base.BaseDateTime;

public class RainFallGraphView extends View {

    /**
     * A value from 0 to 1 that defines how strong the bezier curves are drawn
     */
    private static final float SMOOTHNESS = 0.3f;
    /**
     * True only between a touch that starts on the ball's axis and the next up or cancel; it lets
     * onDraw follow the finger and stops the animator from rescheduling.
     */
    private boolean mIsDragging = false;

    /**
     * Returns the time of the entry under the indicator, not mCurrentDate.
     */
    public DateTime getCurrentDate(){
        return mCurrentSelectedRain.getRainTime();

    }

    /**
     * Receives drag callbacks from onTouchEvent: start on a down near the ball, drag on each move
     * near it, and stop on every up or cancel.
     */
    public interface OnDragListener {
        void onDragListener();

        void onStartDragListener();

        void onStopDragListener();
    }

    private int mOneDp;
    private int mGraphHeight;
    private int mBulletRadius;
    private int mIndicatorBallRadius;
    private Rect mValueRect;
    /**
     * Last finger x in view pixels, updated only when the touch is within the ball's hit zone.
     */
    private int mCurrentTouchedX;
    /**
     * Plot area; left is the bullet column's width and top is the bottom of the label band, while
     * right is reset to the view width in onLayout.
     */
    private Rect mGraphRect;
    private Rect mBulletRect;
    /**
     * Its top and bottom are fixed in init, but left and right are set in onDraw around the last
     * drawn ball, so hit tests follow the ball.
     */
    private Rect mIndicatorBallRect;

    private TextPaint mTextPaint;
    private TextPaint mTextDescriptionPaint;
    private Paint mGraphLinePaint;
    private Paint mBulletColorPaint;
    private Paint mIndicatorPaint;
    private Paint mBarPaint;
    private Paint mCurrentHourBarPaint;
    private Paint mPrecipChancePaint;
    private int mBarWidth;

    private RainProfile mRainProfile;

    private ArrayList<PointF> mListHigherPoints;
    private ArrayList<PointF> mListLowerPoints;
    private Path mPrecipChancePath;
    private Path mPrecipLinePath;
    private Path mPrecipHigherChancePath;
    private Path mPrecipLowerChancePath;
    /**
     * Reused each draw for the main curve's points, which are truncated to whole pixels.
     */
    private List<PointF> mEntryList = new ArrayList<>();



    private OnDragListener mOnDragListener;
    private Rain mCurrentSelectedRain;
    /**
     * Base x of the indicator, set by setXPosition to the left edge of the selected entry's slot.
     */
    private float mCurrentPositionX;

    private boolean mIndicatorBorder;
    /**
     * Time marked by the dashed line; it is the construction time until setCurrentDate replaces
     * it.
     */
    private DateTime mCurrentDate = DateTime.now();


    public RainFallGraphView(Context context) {
        this(context, null);
    }

    public RainFallGraphView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RainFallGraphView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public RainFallGraphView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    /**
     * Returning true on a down makes this view receive the rest of the gesture even when the touch
     * is away from the ball; later moves outside the hit zone are then ignored.
     */
    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                if (isOnBallAxis((int) event.getX())) {
                    mIsDragging = true;
                    // Stops the parent from taking over the gesture, such as a scroll, while the
                    // ball is dragged.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    mCurrentTouchedX = (int) event.getX();
                    invalidate();
                    if (mOnDragListener != null) {
                        mOnDragListener.onStartDragListener();
                    }
                }
                return true;
            }

            case MotionEvent.ACTION_MOVE: {
                if (isOnBallAxis((int) event.getX())) {
                    mCurrentTouchedX = (int) event.getX();
                    Rain rain = getRainAtPositionX(mCurrentTouchedX);
                    // Runs before mCurrentSelectedRain is reassigned, so it compares against the
                    // previous selection and posts only when the entry under the finger changes.
                    postSelectedDate(rain.getRainTime());
                    mCurrentSelectedRain = rain;
                    if (mOnDragListener != null) {
                        mOnDragListener.onDragListener();
                    }
                    invalidate();
                }
                return true;
            }

            // Both cases end any drag and report a stop to the listener, even when no drag was
            // started.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsDragging = false;
                getParent().requestDisallowInterceptTouchEvent(false);
                if (mOnDragListener != null) {
                    mOnDragListener.onStopDragListener();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Accepts x up to two ball widths beyond either side of the ball; with a 12dp radius the ball
     * is 24dp wide, so the zone is 120dp wide around it.
     */
    private boolean isOnBallAxis(int x) {
        return x >= mIndicatorBallRect.left - 2 * mIndicatorBallRect.width() && x <= mIndicatorBallRect.right + 2 * mIndicatorBallRect.width();
    }

    private void postSelectedDate(DateTime rainTime) {
        if(mCurrentSelectedRain == null || !mCurrentSelectedRain.getRainTime().equals(rainTime)){
            BusProvider.getBus().post(new EventDateSelected(rainTime));
        }
    }


    /**
     * Maps an x position to an entry using integer slot widths. Example: graph left 16, width 300,
     * 10 entries give entryWidth 30; x = 91 is 75 past the left edge, the loop counts steps at 0,
     * 30 and 60, and index 2 is returned.
     */
    private Rain getRainAtPositionX(int x) {
        if (mRainProfile.getRainList() == null) {
            return null;
        }
        int entries = mRainProfile.getRainList().size();

        int entryWidth = mGraphRect.width() / entries;
        int index = -1;
        for(int i = 0; i < x - mGraphRect.left; i+=entryWidth) {
            index++;
        }

        // A touch left of the graph skips the loop and leaves index at -1, so it clamps to the
        // first entry; touches past the last slot clamp to the last.
        if (index < 0) {
            index = 0;
        }
        if (index >= entries) {
            index = entries - 1;
        }
        return mRainProfile.getRainList().get(index);
    }

    private void init(@Nullable AttributeSet attrs) {
        // Registers this view on the bus when it is built.
        BusProvider.getBus().register(this);
        mOneDp = ConverterUtils.dp2px(getContext(), 1);
        mGraphHeight = getResources().getDimensionPixelSize(R.dimen.mto_rain_graph_height);
        mBulletRadius = ConverterUtils.dp2px(getContext(), 4);
        mIndicatorBallRadius = ConverterUtils.dp2px(getContext(), 12);
        mBarWidth = ConverterUtils.dp2px(getContext(), 1);
        mBarPaint = new Paint();
        mBarPaint.setColor(getResources().getColor(R.color.mto_light_text));
        mBarPaint.setStrokeWidth(mBarWidth);
        mBulletColorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mIndicatorPaint.setColor(getResources().getColor(R.color.mto_white));
        mIndicatorPaint.setStrokeWidth(mBarWidth);
        mCurrentHourBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCurrentHourBarPaint.setColor(getResources().getColor(R.color.mto_light_text));
        mCurrentHourBarPaint.setStyle(Paint.Style.STROKE);
        mCurrentHourBarPaint.setStrokeWidth(mBarWidth);
        // Dashes of one dp drawn and one dp skipped; alpha 75 of 255 fades the current-time line.
        mCurrentHourBarPaint.setPathEffect(new DashPathEffect(new float[]{mOneDp, mOneDp}, 1));
        mCurrentHourBarPaint.setAlpha(75);
        mTextPaint = new TextPaint(getContext());
        mTextPaint.setColor(getResources().getColor(R.color.mto_light_blue));
        mTextPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.mto_text_size_s));

        mTextDescriptionPaint = new TextPaint(getContext());
        mTextDescriptionPaint.setColor(getResources().getColor(R.color.mto_light_text));
        mTextDescriptionPaint.setTextAlign(Paint.Align.CENTER);

        // Top band that holds the value label, three text heights tall.
        mValueRect = new Rect();
        mValueRect.top = 0;
        mValueRect.bottom = mTextPaint.getTextHeight() * 3;

        // Left column for threshold bullets, four bullet radii (16dp) wide.
        mBulletRect = new Rect();
        mBulletRect.left = 0;
        mBulletRect.right = mBulletRadius * 4;

        // getRight() is still 0 while the constructor runs, so right is only correct after
        // onLayout.
        mGraphRect = new Rect(mBulletRect.right, mValueRect.bottom, getRight() - mBulletRect.right, mValueRect.bottom + mGraphHeight);

        // The ball is drawn centred on this rect's bottom, one radius above the graph bottom, so
        // its lower edge touches the graph bottom.
        mIndicatorBallRect = new Rect();
        mIndicatorBallRect.bottom = mGraphRect.bottom - mIndicatorBallRadius;
        mIndicatorBallRect.top = mGraphRect.bottom - 2 * mIndicatorBallRadius;

        mGraphLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mGraphLinePaint.setColor(getResources().getColor(R.color.mto_light_blue));
        mGraphLinePaint.setStrokeWidth(mOneDp);
        mGraphLinePaint.setStyle(Paint.Style.STROKE);
        mPrecipChancePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPrecipChancePaint.setStyle(Paint.Style.FILL);
        mPrecipChancePaint.setStrokeWidth(5.0f);
        mPrecipChancePaint.setColor(getResources().getColor(R.color.mto_text_primary_color_semi_alpha_10p));
        mPrecipChancePath = new Path();
        mPrecipLinePath = new Path();
        mListHigherPoints = new ArrayList<>();
        mListLowerPoints = new ArrayList<>();
        mPrecipHigherChancePath = new Path();
        mPrecipLowerChancePath = new Path();

    }

    /**
     * Finds the consecutive pair of entries whose times enclose mCurrentDate (both ends inclusive)
     * and returns an x in graph pixels; it returns 0, the view's left edge, when there are fewer
     * than two entries or no pair matches.
     */
    private float getCurrentDatePosition() {
        if(mRainProfile.getRainList() == null || mRainProfile.getRainList().size() < 2){
            return 0;
        }
        List<Rain> list = mRainProfile.getRainList();
        for(int i = 0; i < list.size(); i++) {
            if(i != list.size() -1) {
                BaseDateTime rainTime1 = list.get(i).getRainTime();
                BaseDateTime rainTime2 = list.get(i + 1).getRainTime();

                if (mCurrentDate.getMillis() >= rainTime1.getMillis() && mCurrentDate.getMillis() <= rainTime2.getMillis()) {
                    int entries = mRainProfile.getRainList().size();
                    int entryWidth = mGraphRect.width() / entries;
                    // indexOf gives i unless an earlier entry is equal. Example: left 16, width
                    // 300, 10 entries give entryWidth 30; a date between entries 2 and 3 gives 16
                    // + 3 * 30 + 15 = 121.
                    return mGraphRect.left + (mRainProfile.getRainList().indexOf(list.get(i)) + 1) * entryWidth + entryWidth / 2;
                }
            }
        }
        return 0f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getWidth() is the width from the previous layout, 0 before the first one. Only an
        // EXACTLY or AT_MOST width spec gives a non-zero width at first.
        int totalWidth = getWidth();
        // Desired height is the label band plus the graph, so the graph never scrolls vertically.
        int totalHeight = getViewHeight();

        int widthModeUser = MeasureSpec.getMode(widthMeasureSpec);
        int widthSizeUser = MeasureSpec.getSize(widthMeasureSpec);

        int heightModeUser = MeasureSpec.getMode(heightMeasureSpec);
        int heightSizeUser = MeasureSpec.getSize(heightMeasureSpec);

        int widthFinal;
        int heightFinal;

        if (widthModeUser == MeasureSpec.EXACTLY) {
            // If constraints demand a specific value, take this one
            widthFinal = widthSizeUser;
        } else if (widthModeUser == MeasureSpec.AT_MOST) {
            // If constraints give an upper bound, take it.
            widthFinal = widthSizeUser;
        } else {
            // If constraints say no boundaries, take what we want
            widthFinal = totalWidth;
        }

        if (heightModeUser == MeasureSpec.EXACTLY) {
            // If constraints demand a specific value, take this one
            heightFinal = heightSizeUser;
        } else if (heightModeUser == MeasureSpec.AT_MOST) {
            // If constraints say we can be as big as we want, take the minimum between what we want an the upper bound.
            heightFinal = Math.min(totalHeight, heightSizeUser);
        } else {
            // If constraints say no boundaries, take what we want
            heightFinal = totalHeight;
        }

        // Save the measured size in the object :
        setMeasuredDimension(widthFinal, heightFinal);
    }

    /**
     * Widens the plot area to the full view width; left stays at the bullet column width.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        mGraphRect.right = right - left;
    }

    /**
     * With mValueRect.top at 0, its height equals three text heights.
     */
    private int getViewHeight() {
        return mGraphHeight + mValueRect.height();
    }

    /**
     * Draws back to front, so the band and curves sit behind the indicator and label; nothing is
     * drawn until the profile has both thresholds and rain entries.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mRainProfile == null || mRainProfile.getThresholdList() == null || mRainProfile.getRainList() == null) {
            return;
        }
        List<Rain> entryList = mRainProfile.getRainList();
        int xBase = mBulletRect.right;


        // Baseline one dp above the graph bottom, running from the bullet column to one column
        // width short of the graph's right edge.
        canvas.drawLine(xBase, mGraphRect.bottom - mOneDp, mGraphRect.right - xBase, mGraphRect.bottom - mOneDp, mBarPaint);

        for (Threshold t : mRainProfile.getThresholdList()) {
            Double position = t.getPosition();
            if (position != null) {
                // Positions are fractions of the graph height measured upward. Example: height 100
                // and position 0.25 give y = 75 below the graph top.
                int y = (int) (mGraphHeight * (1 - position));
                int bottomHeight = mGraphRect.top + y - mOneDp;
                canvas.drawLine(xBase, bottomHeight, mGraphRect.right - xBase, bottomHeight, mBarPaint);
                mBulletColorPaint.setColor(t.getColorRgb().getColor());
                canvas.drawCircle(mBulletRect.centerX(), bottomHeight, mBulletRadius, mBulletColorPaint);
                // Redraws the bullet with a one-dp black ring; fillCircleStrokeBorder restores the
                // shared paint afterwards.
                if(mIndicatorBorder) {
                    fillCircleStrokeBorder(canvas, mBulletRect.centerX(), bottomHeight, mBulletRadius, t.getColorRgb().getColor(), mOneDp, getResources().getColor(R.color.mto_black), mBulletColorPaint);
                }
            }
        }

        // A float width here, unlike the integer widths used for hit testing and the indicator, so
        // points can fall up to a pixel from the touch slots.
        float entryWidth = (float) mGraphRect.width() / entryList.size();

        float currentX = mGraphRect.left;

        mListLowerPoints.clear();
        mListHigherPoints.clear();

        // Collects the band's top edge from left to right; entries without a higher value are
        // skipped but still use up a slot.
        for(int i = 0; i < entryList.size(); i++) {
            Float precipValueHigher = entryList.get(i).getPositionHigher();
            if(precipValueHigher != null) {
                float higherHeight = mGraphRect.top + (mGraphHeight * (1 - precipValueHigher));

                mListHigherPoints.add(new PointF(currentX, higherHeight));
            }
            currentX += entryWidth;
        }

        // Collects the band's bottom edge from right to left, starting at the last slot's x, so
        // the two edges form one outline in order.
        currentX = mGraphRect.right - entryWidth;

        for(int i = entryList.size() - 1; i >= 0; i -- ) {
            Float precipValueLower = entryList.get(i).getPositionLower();
            if(precipValueLower != null) {
                float lowerHeight = mGraphRect.top + (mGraphHeight * (1 - precipValueLower));

                mListLowerPoints.add(new PointF(currentX, lowerHeight));
            }
            currentX -= entryWidth;
        }

        // The band needs both edges; drawChancePrecip reads the first point of each list.
        if (!ListUtils.isEmpty(mListHigherPoints) && !ListUtils.isEmpty(mListLowerPoints)) {

            drawChancePrecip(canvas, mListHigherPoints, mListLowerPoints);
        }

        LocalisedText rainText = mRainProfile.getRainText();
        if (rainText != null) {
            // Centred text over the middle of the graph, drawn before the main curve so the curve
            // lies on top.
            canvas.drawText(rainText.getForecastLocalisedText(), mGraphRect.centerX(), mGraphRect.centerY(), mTextDescriptionPaint);
        }
        float currentXLine = mGraphRect.left;
        mEntryList.clear();

        for (int i = 0; i < entryList.size(); i++) {
            Rain entry = entryList.get(i);

            float precipValue = entry.getPosition();
            //Create entryList to draw the path for timefully rain
            //Precip
            float graphHeightLine = mGraphRect.top + (mGraphHeight * (1 - precipValue));

            mEntryList.add(new PointF((int) currentXLine, (int) graphHeightLine));
            currentXLine += entryWidth;
        }

        //Precipitation
        mPrecipLinePath = setCurvedPath(mPrecipLinePath, mEntryList);
        // mPrecipLinePath is reset and refilled by setCurvedPath on every draw.
        canvas.drawPath(mPrecipLinePath, mGraphLinePaint);

        // A result of 0 draws the dashed line at the view's left edge.
        float currentDateX = getCurrentDatePosition();
        canvas.drawLine(currentDateX, mGraphRect.top, currentDateX, mGraphRect.bottom, mCurrentHourBarPaint);

        //TODO animations
        float animationOffsetX = entryWidth / 20f * mCurrentTime;
        // The animation counter runs from 0 to 20, pushing the indicator up to one entry width
        // past its base x.
        int x = (int) mCurrentPositionX + (int) animationOffsetX;
        // While dragging, the finger's x replaces the animated position when it lies within the
        // ball's current horizontal span.
        if (mIndicatorBallRect.contains(mCurrentTouchedX, mIndicatorBallRect.centerY()) && mIsDragging) {
            x = mCurrentTouchedX;
        }

        // Keeps the ball and its line inside the plot area.
        if(x < mGraphRect.left) {
            x = mGraphRect.left;
        }

        if(x > mGraphRect.right) {
            x = mGraphRect.right;
        }

        // Stores the ball's span for the next hit test in isOnBallAxis and the check above.
        mIndicatorBallRect.left = x - mIndicatorBallRadius;
        mIndicatorBallRect.right = x + mIndicatorBallRadius;
        canvas.drawCircle(x, mIndicatorBallRect.bottom, mIndicatorBallRadius, mIndicatorPaint);

        // Indicator line runs from the graph bottom up into the label band by one text height.
        canvas.drawLine(x, mGraphRect.bottom, x, mGraphRect.top - mTextPaint.getTextHeight(), mIndicatorPaint);
        //Precipitation label
        String precipitationLabel = mCurrentSelectedRain.getRainQuantityMillimeter() + " " + getResources().getString(R.string.mto_symbol_mm) + "/" + "10" + getResources().getString(R.string.mto_symbol_min);
        // Centres the label on the indicator and shifts it to stay inside the graph; when it
        // overflows on the right it is placed to end at the graph's right edge.
        int labelStart = x - mTextPaint.getTextWidth(precipitationLabel) / 2;
        if (labelStart < mGraphRect.left) {
            labelStart = mGraphRect.left;
        }
        int labelEnd = x + mTextPaint.getTextWidth(precipitationLabel) / 2;
        if (labelEnd > mGraphRect.right) {
            labelStart = mGraphRect.right - mTextPaint.getTextWidth(precipitationLabel);
        }
        // The label's baseline is the vertical centre of the label band.
        canvas.drawText(precipitationLabel, labelStart, mValueRect.centerY(), mTextPaint);

    }

    /**
     * Animation step count, cycled by the animator and reset by setCurrentDate.
     */
    private float mCurrentTime = 0;

    /**
     * Re-posts itself every 50 ms and redraws while no drag is active; a drag ends the loop
     * because it stops rescheduling.
     */
    private Runnable animator = new Runnable() {
        @Override
        public void run() {
            if (!mIsDragging) {
                postDelayed(this, 50);
                invalidate();
                // After the first run the counter takes values 1 to 20 and then wraps back to 1.
                if (mCurrentTime == 20) {
                    mCurrentTime = 0;
                }
                mCurrentTime++;
            }
        }
    };

    /**
     * Refills the given path with cubic segments through the points and returns that same object;
     * an empty list leaves it reset.
     */
    private Path setCurvedPath(Path path, List<PointF> entryList) {
        path.reset();
        if (ListUtils.isEmpty(entryList)) return path;

        path.moveTo(entryList.get(0).x, entryList.get(0).y);

        // px/py: smoothing factors carried over from the previous segment
        float px = 0, py = 0, c1x = 0, c1y = 0, c2x = 0, c2y = 0;
        float dx, dy;

        for (int i = 1; i < entryList.size(); i++) {
            PointF thisPoint = entryList.get(i);
            PointF prevPoint = entryList.get(i - 1);
            // The last point uses itself as the next point, so its tangent comes from its previous
            // point alone.
            PointF nextPoint = entryList.get(i + 1 < entryList.size() ? i + 1 : i);

            dx = thisPoint.x - prevPoint.x;
            dy = thisPoint.y - prevPoint.y;

            float length = (float) Math.sqrt(Math.pow(dx, 2) + Math.pow(dy, 2));

            // Calc control point a
            c1x = Math.min(prevPoint.x + px * length, (prevPoint.x + thisPoint.x) / 2);
            // The first control point follows the tangent from the previous segment; for the first
            // segment px and py are 0, so it sits on the start point. Its x is capped at the
            // segment midpoint so the curve does not run backward in x.
            c1y = prevPoint.y + py * length;

            // Calc next control point
            dx = nextPoint.x - prevPoint.x;
            dy = nextPoint.y - prevPoint.y;
            float nextLength = (float) Math.sqrt(Math.pow(dx, 2) + Math.pow(dy, 2));
            // Tangent at thisPoint is the unit direction from prev to next scaled by SMOOTHNESS;
            // it is kept for the next segment's first control point.
            px = (dx / nextLength) * SMOOTHNESS;
            py = (dy / nextLength) * SMOOTHNESS;

            // Calc control point b
            c2x = Math.max(thisPoint.x - px * length, (prevPoint.x + thisPoint.x) / 2);
            // The second control point's x is at least the midpoint; its y is capped at the graph
            // bottom so the curve does not bulge below the baseline.
            c2y = thisPoint.y - py * length;
            if (c2y > mGraphRect.bottom) {
                c2y = mGraphRect.bottom;
            }
            // Every cubic segment is raised one dp, matching the baseline drawn one dp above the
            // bottom.
            path.cubicTo(c1x, c1y - mOneDp, c2x, c2y - mOneDp, thisPoint.x, thisPoint.y - mOneDp);
        }
        return path;
    }

    /**
     * Builds one filled outline: the smoothed top edge, a straight line to the bottom edge's
     * rightmost point, the smoothed bottom edge back to the left, and a line to the top edge's
     * first point, then closes it.
     */
    private void drawChancePrecip(Canvas canvas, List<PointF> listHigherPoints, List<PointF> listLowerPoints) {
        mPrecipChancePath.reset();
        mPrecipHigherChancePath.reset();
        mPrecipLowerChancePath.reset();

        mPrecipChancePath.addPath(setCurvedPath(mPrecipHigherChancePath, listHigherPoints));

        // Both lists must be non-empty; onDraw checks this before calling.
        PointF firstLowerPoint = listLowerPoints.get(0);
        mPrecipChancePath.lineTo(firstLowerPoint.x, firstLowerPoint.y);

        mPrecipChancePath.addPath(setCurvedPath(mPrecipLowerChancePath, listLowerPoints));

        PointF firstHigherPoint = listHigherPoints.get(0);
        mPrecipChancePath.lineTo(firstHigherPoint.x, firstHigherPoint.y);

        mPrecipChancePath.close();

        canvas.drawPath(mPrecipChancePath, mPrecipChancePaint);

    }


    /**
     * Fills a circle and, when borderSize is positive, strokes a ring inset by half the border so
     * it stays inside the radius; the paint's colour, style and stroke width are put back
     * afterwards.
     */
    private void fillCircleStrokeBorder(Canvas c, float cx, float cy, float radius, int color, float borderSize, int colorBorder, Paint paint) {
        int oldColor = paint.getColor();
        paint.setColor(color);
        Paint.Style oldStyle = paint.getStyle();
        paint.setStyle(Paint.Style.FILL);
        c.drawCircle(cx, cy, radius, paint);
        if (borderSize > 0) {
            paint.setColor(colorBorder);
            paint.setStyle(Paint.Style.STROKE);
            float oldStrokeWidth = paint.getStrokeWidth();
            paint.setStrokeWidth(borderSize);
            c.drawCircle(cx, cy, radius - borderSize / 2, paint);
            paint.setStrokeWidth(oldStrokeWidth);
        }
        paint.setColor(oldColor);
        paint.setStyle(oldStyle);
    }

    public void setOnDragListener(OnDragListener onDragListener) {
        mOnDragListener = onDragListener;
    }

    /**
     * Selects the first entry so onDraw has a label value; it does not move mCurrentPositionX.
     */
    public void setRainProfile(RainProfile rainProfile) {
        mRainProfile = rainProfile;
        if (mRainProfile.getRainList() != null) {
            mCurrentSelectedRain = mRainProfile.getRainList().get(0);
        }
        invalidate();
    }

    /**
     * Places the indicator at the left edge of the entry's slot. Example: left 16, width 300, 10
     * entries and index 4 give 16 + 30 * 4 = 136.
     */
    private void setXPosition(Rain currentSelectedRain) {
        if (mRainProfile.getRainList() == null) {
            return;
        }

        int entries = mRainProfile.getRainList().size();

        int entryWidth = mGraphRect.width() / entries;
        mCurrentPositionX = mGraphRect.left + entryWidth * mRainProfile.getRainList().indexOf(currentSelectedRain);

        invalidate();
    }

    public void setIndicatorColor(int color) {
        mIndicatorPaint.setColor(color);
    }

    public void setIndicatorBorder(boolean border) {
        mIndicatorBorder = border;
    }

    /**
     * Restarts the indicator animation from its base position.
     */
    public void setCurrentDate(DateTime date) {
        mCurrentDate = date;
        mCurrentTime = 0;
    }

    /**
     * Number of thresholds, or 0 when the profile has no threshold list.
     */
    private int getYAxisCount() {
        return mRainProfile.getThresholdList() == null ? 0 : mRainProfile.getThresholdList().size();
    }

    /**
     * Moves the indicator to the entry whose time equals the given date; the last match wins, no
     * bus event is posted, and nothing changes when there is no profile or list.
     */
    public void setCurrentSelectedDate(DateTime dateSelected) {
        if(mRainProfile != null && mRainProfile.getRainList() != null) {
            for (Rain r : mRainProfile.getRainList()) {
                if (r.getRainTime().equals(dateSelected)) {
                    mCurrentSelectedRain = r;
                    setXPosition(r);
                }
            }
        }
    }
}
