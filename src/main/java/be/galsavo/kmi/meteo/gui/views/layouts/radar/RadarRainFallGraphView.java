/*
 * Draws a rain forecast as a curve over a band of likely highs and lows, with an hour scale
 * beneath it and a draggable ball that selects one rain entry. setInterval sets the hour range and
 * tick count, setRainProfile supplies the entries, and onDraw draws the hour ticks and labels
 * first, then axes, band, curve, a dashed current-time line and the ball. Touch drags map the
 * finger x to an entry using the tick positions saved by the last draw and post an
 * EventDateSelected on the bus. setSelectedDate animates the ball to the matching tick, so it and
 * touch mapping depend on at least one draw having filled those positions.
 */
package be.galsavo.kmi.meteo.gui.views.layouts.radar;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.common.bus.BusProvider;
import be.galsavo.kmi.meteo.common.bus.events.EventDateSelected;
import be.galsavo.kmi.meteo.common.gui.views.widgets.paints.TextPaint;
import be.galsavo.kmi.meteo.common.managers.generals.UserLocaleManager;
import be.galsavo.kmi.meteo.common.models.LocalisedText;
import be.galsavo.kmi.meteo.common.models.rain.Rain;
import be.galsavo.kmi.meteo.common.models.rain.RainProfile;
import be.galsavo.kmi.meteo.common.models.rain.Threshold;

import com.sellevex.toolkit.utils.ConverterUtils;
import com.sellevex.toolkit.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.Hours;
import org.joda.time.Minutes;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * Registers itself on the bus from init, so every constructor path registers the instance.
 */
public class RadarRainFallGraphView extends View {
    /**
     * Prints the hour of day with no leading zero (0 to 23); the locale is applied on each call in
     * drawHourTexts.
     */
    private static final DateTimeFormatter sHourFormatter = DateTimeFormat.forPattern("H");

    /**
     * Fraction of the neighbour-to-neighbour direction used to place control points in
     * setCurvedPath; 0 would put the control points on the end points and give straight segments.
     */
    private static final float SMOOTHNESS = 0.3f;

    /**
     * Whole hours between the floored start and the ceiled end, set by setInterval; zero keeps the
     * hour view from being drawn.
     */
    private int mHourCount;
    private DateTime mHourStartDate;
    private DateTime mHourEndDate;
    /**
     * Its hour of day is compared with each label's hour to choose the highlighted label paint.
     */
    private DateTime mHourSelectedDate;
    /**
     * Pixel size of one dp, the base unit for every size below.
     */
    private int mOneDp;

    private OnDragListener mOnDragListener;

    // Drawing
    private TextPaint mTextDescriptionPaint;
    private Paint mBarPaint;
    private TextPaint mHourTextPaint;
    private Paint mHourBarPaint;
    private Paint mHourBarHighlightedPaint;
    private Paint mDragViewPaint;
    private Paint mGraphLinePaint;
    private Paint mCurrentHourBarPaint;
    private Paint mPrecipChancePaint;
    private TextPaint mHourTextHighlightedPaint;
    private int mColorWhite;
    private int mColorLightBlue;



    private int mColorGraphChance;
    private int mColorGraphBarTransparent;
    private int mColorGraphTextTransparent;

    private int mBarWidth;

    private Path mPrecipChancePath;
    private Path mPrecipLinePath;
    /**
     * Reused on each draw for the intensity points of the curve.
     */
    private List<PointF> mEntryList = new ArrayList<>();
    /**
     * Filled left to right, while mListLowerPoints is filled right to left, so the two lists
     * together run round the band's outline.
     */
    private ArrayList<PointF> mListHigherPoints;
    private ArrayList<PointF> mListLowerPoints;
    private Path mPrecipHigherChancePath;
    private Path mPrecipLowerChancePath;

    /**
     * One dp plus half the ball width, so a ball centred on the first or last tick stays inside
     * the view; with a 12dp ball this is 7dp.
     */
    private int mHorizontalInset;

    /**
     * Tick intervals across the whole scale: mHourCount times mHourBarCount, e.g. 3 hours at 6
     * ticks per hour gives 18.
     */
    private int mFrameCount;
    /**
     * Ticks per hour; setRainProfile sets it to 60 divided by the profile interval in minutes, and
     * the default 6 fits 10-minute steps.
     */
    private int mHourBarCount = 6;

    /**
     * Filled by drawHourBars: this list holds only the full-hour ticks used for labels, the next
     * one holds every tick, used for hit tests and ball snapping.
     */
    private List<Float> mHourBarXPositions = new ArrayList<>();
    private List<Float> mHourMinutesBarXPositions = new ArrayList<>();
    private int mHourBarHeight;

    /**
     * When set, the next non-dragging setSelectedDate animation moves the ball directly, even
     * backwards; the first animator update clears it.
     */
    private boolean mForceDragUpdate = false;
    private ValueAnimator mDragPositionAnimator;

    private RectF mDragViewRect;
    private Rect mGraphRect;
    private int mDragViewWidth;
    private int mDragViewHeight;
    private int mGraphHeight;

    private DateTime mCurrentDate = DateTime.now();
    /**
     * Tick x of the selected entry and target of the ball animation; the touch position below is
     * used while dragging, the animated one otherwise.
     */
    private int mCurrentRainDragXPosition;
    private int mCurrentTouchDragXPosition;
    private int mNewAnimatedDragXPosition;
    private RainProfile mRainProfile;
    private boolean mIsRainTextEnabled = true;
    private Rain mCurrentSelectedRain;
    private boolean mIsDragging = false;

    public RadarRainFallGraphView(Context context) {
        this(context, null);
    }

    public RadarRainFallGraphView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadarRainFallGraphView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public RadarRainFallGraphView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    private void drawCurrentHourBar(Canvas canvas) {
        float frameLength = (float) (mGraphRect.width() * Minutes.minutesBetween(mHourStartDate, mCurrentDate).getMinutes())
                / Minutes.minutesBetween(mHourStartDate, mHourEndDate).getMinutes();
        canvas.drawLine(mGraphRect.left + frameLength, mGraphRect.top, mGraphRect.left + frameLength, (mGraphRect.bottom), mCurrentHourBarPaint);
    }

    /**
     * Places entry i at graph left plus i frame lengths and at y = top + height * (1 - position),
     * so position 1 is the top and 0 the bottom; e.g. height 200 and position 0.25 give top + 150.
     * Coordinates are truncated to whole pixels.
     */
    private void drawDataLine(Canvas canvas, float frameLength) {
        if (mRainProfile.getRainList() != null) {
            List<Rain> rainList = mRainProfile.getRainList();
            float currentPositionX = mGraphRect.left;

            mEntryList.clear();
            for (int i = 0; i < rainList.size(); i++) {
                Rain rain = rainList.get(i);
                float intensityPositionY = (mGraphHeight * (1 - rain.getPosition())) + mGraphRect.top;

                mEntryList.add(new PointF((int) currentPositionX, (int) intensityPositionY));
                currentPositionX += frameLength;
            }
            // setCurvedPath resets and refills the same Path object on each draw.
            mPrecipLinePath = setCurvedPath(mPrecipLinePath, mEntryList);
            canvas.drawPath(mPrecipLinePath, mGraphLinePaint);
        }
    }

    /**
     * Centred horizontally on the graph and placed 1dp above its vertical centre; skipped when
     * disabled through setRainTextEnabled or when the profile has no text.
     */
    private void drawDescriptionText(Canvas canvas) {
        LocalisedText descriptionText = mRainProfile.getRainText();
        if (mIsRainTextEnabled && descriptionText != null) {
            canvas.drawText(
                    descriptionText.getForecastLocalisedText(),
                    mGraphRect.centerX(),
                    mGraphRect.centerY() - mOneDp,
                    mTextDescriptionPaint
            );
        }
    }

    /**
     * Draws nothing until a profile with a rain list is set; frameLength is graph width over
     * mFrameCount, so each entry lands on one tick. The order puts the ball last, on top of
     * everything else.
     */
    private void drawGraph(Canvas canvas){
        if (mRainProfile != null && mRainProfile.getRainList() != null) {
            float frameLength = (float) mGraphRect.width() / mFrameCount;

            // Threshold positions become the axes; without them, axes are drawn at the bottom,
            // middle and top.
            if(mRainProfile.getThresholdList() != null){
                drawThreshHoldAxises(canvas);
            } else {
                drawHorizontalAxis(canvas,0.0d);
                drawHorizontalAxis(canvas,0.5d);
                drawHorizontalAxis(canvas,1.0d);
            }
            drawDescriptionText(canvas);
            drawChancesPath(canvas, frameLength);
            drawDataLine(canvas, frameLength);
            drawCurrentHourBar(canvas);
            drawDragView(canvas);
        }
    }

    /**
     * Builds the upper boundary forward and the lower boundary backward; entries without a bound
     * add no point but still advance x, so each point stays on its own entry's tick.
     */
    private void drawChancesPath(Canvas canvas, float frameLength) {
        if(mRainProfile.getRainList() == null){
            return;
        }
        mListLowerPoints.clear();
        mListHigherPoints.clear();
        List<Rain> rainList = mRainProfile.getRainList();
        float currentPositionX = mGraphRect.left;
        for (int i = 0; i < rainList.size(); i++) {
            Rain rain = rainList.get(i);
            Float positionHigherRain= rain.getPositionHigher();
            if(positionHigherRain != null) {
                float intensityPositionY = (mGraphHeight * (1 - positionHigherRain)) + mGraphRect.top;
                mListHigherPoints.add(new PointF(currentPositionX, intensityPositionY));
            }
            currentPositionX += frameLength;
        }
        // Starts the backward pass at the last entry's x: left plus (n - 1) frame lengths.
        currentPositionX = mGraphRect.left + (rainList.size() - 1) * frameLength;
        for (int i = rainList.size()-1; i >= 0; i--) {
            Rain rain = rainList.get(i);
            Float positionLowerRain = rain.getPositionLower();
            if(positionLowerRain != null) {
                float intensityPositionY = (mGraphHeight * (1 - positionLowerRain)) + mGraphRect.top;
                mListLowerPoints.add(new PointF(currentPositionX, intensityPositionY));
            }
            currentPositionX -= frameLength;

        }
        // The band is drawn only when both boundaries have at least one point.
        if (!ListUtils.isEmpty(mListHigherPoints) && !ListUtils.isEmpty(mListLowerPoints)) {
            drawChancePrecip(canvas, mListHigherPoints, mListLowerPoints);
        }
    }

    /**
     * Adds the curved upper boundary, a straight line to the first lower point (the rightmost),
     * the curved lower boundary running leftward, a line back to the first upper point, then
     * closes and fills with the chance paint.
     */
    private void drawChancePrecip(Canvas canvas, List<PointF> higherPointsList,List<PointF> listLowerPoints) {
        mPrecipChancePath.reset();
        mPrecipHigherChancePath.reset();
        mPrecipLowerChancePath.reset();
        mPrecipHigherChancePath = setCurvedPath(mPrecipHigherChancePath, higherPointsList);
        mPrecipChancePath.addPath(mPrecipHigherChancePath);
        PointF pointF = listLowerPoints.get(0);
        mPrecipChancePath.lineTo(pointF.x, pointF.y);
        mPrecipLowerChancePath = setCurvedPath(mPrecipLowerChancePath, listLowerPoints);
        mPrecipChancePath.addPath(mPrecipLowerChancePath);
        PointF pointHigh = higherPointsList.get(0);
        mPrecipChancePath.lineTo(pointHigh.x, pointHigh.y);
        mPrecipChancePath.close();

        canvas.drawPath(mPrecipChancePath, mPrecipChancePaint);
    }

    /**
     * Uses the finger x while dragging and the animated x otherwise, clamped between 1dp left of
     * the graph's left edge and the graph's right edge; e.g. with 1dp = 3px the left limit is
     * graph left minus 3.
     */
    private void drawDragView(Canvas canvas) {
        float doubleViewWidth = (mOneDp * 2);
        float halfViewWidth = mDragViewWidth / 2f;
        int newDragPosition = mIsDragging ? mCurrentTouchDragXPosition : mNewAnimatedDragXPosition;
        int dragPosition = Math.min(Math.max(newDragPosition, mGraphRect.left - (int) (doubleViewWidth / 2f)), mGraphRect.right);

        mDragViewRect.left = dragPosition - halfViewWidth;
        mDragViewRect.right = dragPosition + halfViewWidth;

        // Draws a 2dp-wide rounded line from 1.5dp below the top to the graph bottom, then the
        // ball, whose corner radius of half its width rounds its ends.
        float centerX = mDragViewRect.left + (mDragViewRect.width() / 2f);
        RectF draggingLine = new RectF();

        draggingLine.left = centerX - (mOneDp * 2f / 2f);
        draggingLine.right = centerX + (mOneDp * 2f / 2f);
        draggingLine.top = 1.5f * mOneDp;
        draggingLine.bottom = mGraphRect.bottom;

        canvas.drawRoundRect(draggingLine, mOneDp, mOneDp, mDragViewPaint);
        canvas.drawRoundRect(mDragViewRect, halfViewWidth, halfViewWidth, mDragViewPaint);
    }

    /**
     * y follows the same mapping as the data line; the top axis (position 1) is moved 2dp down, so
     * its stroke, centred on y 0, is drawn fully inside the view.
     */
    private void drawHorizontalAxis(Canvas canvas, Double position) {
        if (position != null) {
            int offsetPosition = position == 1 ?  2 * mOneDp : 0;
            int valuePosition = (int) (mGraphHeight * (1 - position)) + mGraphRect.top+ offsetPosition;
            canvas.drawLine(mHorizontalInset, valuePosition, mGraphRect.right, valuePosition, mBarPaint);
        }
    }

    /**
     * Draws a baseline at the graph bottom and mFrameCount + 1 ticks so both interval ends get
     * one, spaced (width - 2 * inset) / mFrameCount apart. E.g. 3 hours at 6 per hour gives 19
     * ticks, of which ticks 0, 6, 12 and 18 are full hours and get labels. Ticks rise
     * mHourBarHeight above the baseline.
     */
    private void drawHourBars(Canvas canvas) {
        mHourBarXPositions.clear();
        mHourMinutesBarXPositions.clear();
        int maxFrames = mFrameCount + 1;
        float xPosition = mHorizontalInset;
        canvas.drawLine(mHorizontalInset - mBarWidth, getGraphViewHeight(), getWidth() - mHorizontalInset + mOneDp, getGraphViewHeight(), mHourBarHighlightedPaint);
        for (int i = 0 ; i<maxFrames; i++) {
            // Every mHourBarCount-th tick marks a full hour. Its x is saved for the hour labels.
            boolean highlighted = i % mHourBarCount == 0;
            // Save highlighted bar x positions
            if (highlighted) {
                mHourBarXPositions.add(xPosition);
            }
            // Save bar x positions
            mHourMinutesBarXPositions.add(xPosition);
            // First and last line are shifted to be visually pleasing
            int shift = i == 0 ? (int) (mBarWidth / 2f) * -1 : (i == mFrameCount ? (int) (mBarWidth / 2f) : 0);
            canvas.drawLine(xPosition + shift,
                    getGraphViewHeight() - mHourBarHeight,
                    xPosition + shift,
                    getGraphViewHeight(),
                    highlighted ? mHourBarHighlightedPaint : mHourBarPaint);

            xPosition += (float) (getWidth() - (2 * mHorizontalInset)) / mFrameCount;
        }
    }

    /**
     * Writes one label per saved full-hour tick, starting at the floored start hour and adding an
     * hour per label; the first label is left aligned and the last right aligned so neither runs
     * past the view's edges.
     */
    private void drawHourTexts(Canvas canvas) {
        DateTime currentHour = mHourStartDate;

        for (int i = 0; i < mHourBarXPositions.size(); i++) {
            // The two label paints are shared, so their alignment is set again on every label.
            Paint paint = currentHour.getHourOfDay() == mHourSelectedDate.getHourOfDay() ? mHourTextHighlightedPaint : mHourTextPaint;

            if (i == 0) {
                paint.setTextAlign(Paint.Align.LEFT);
            } else if (i == mHourBarXPositions.size() - 1) {
                paint.setTextAlign(Paint.Align.RIGHT);
            } else {
                paint.setTextAlign(Paint.Align.CENTER);
            }

            String hour = sHourFormatter.withLocale(UserLocaleManager.getInstance().getCurrentLocale()).print(currentHour);
            // The baseline sits at getViewHeight, the bottom of the space reserved under the
            // graph.
            canvas.drawText(String.format(getContext().getString(R.string.mto_date_radar_graph_hour), hour), mHourBarXPositions.get(i), getViewHeight(), paint);
            currentHour = currentHour.plusHours(1);
        }
    }

    /**
     * Drawn only after setInterval has given a non-empty hour range.
     */
    private void drawHourView(Canvas canvas) {
        if (this.mHourStartDate != null && this.mHourEndDate != null && this.mHourCount != 0) {
            // Draw the bars
            drawHourBars(canvas);
            // Draw the texts
            drawHourTexts(canvas);
        }
    }

    private void drawThreshHoldAxises(Canvas canvas) {
        if(mRainProfile.getThresholdList() == null){
            return;
        }
        for(Threshold threshold: mRainProfile.getThresholdList()){
            // Thresholds without a position draw no axis.
            Double position = threshold.getPosition();
            if(position != null) {
                drawHorizontalAxis(canvas, position);
            }
        }
    }

    private int getGraphViewHeight() {
        return mGraphHeight;
    }

    /**
     * Reserves twice the label text height under the graph for the hour labels.
     */
    private int getHourViewHeight() {
        return mHourTextHighlightedPaint.getTextHeight() * 2;
    }

    /**
     * Returns the entry i - 1 for the first tick i at or right of touch x plus about half a tick
     * spacing; e.g. with ticks at 10, 40, 70 and frameSize 15, touch x 50 gives 65 <= 70 at i = 2
     * and returns entry 1. Ticks past the rain list's length are ignored, and a touch past every
     * tick returns the last entry.
     */
    private Rain getRainAtPositionX(int position) {
        // Find the rain entry matching the given x position using the saved bar x positions
        if(mRainProfile.getRainList() != null) {
            int frameSize = (int) (((float) (getWidth() - mHorizontalInset) / mFrameCount) / 2);

            int index = 0;
            for (int i = 0; i < mHourMinutesBarXPositions.size(); i++) {
                if (i < mRainProfile.getRainList().size()) {
                    // TouchX + frameSize is always ahead  in the X axis so we roll back one position in the rain list
                    if (position + frameSize <= mHourMinutesBarXPositions.get(i)) {
                        index = i == 0 ? 0 : i - 1;
                        return mRainProfile.getRainList().get(index);
                    }
                }
            }
            // If we are after the last bar, we return the last rain
            return mRainProfile.getRainList().get(mRainProfile.getRainList().size() - 1);
        } else {
            return null;
        }
    }

    /**
     * Total height asked for in onMeasure: the graph plus the label area.
     */
    private int getViewHeight() {
        return getGraphViewHeight() + getHourViewHeight();
    }

    /**
     * setupGraph runs before setupHourView because the hour paints use mOneDp, mBarWidth and the
     * colours it sets.
     */
    private void init(@Nullable AttributeSet attrs) {
        BusProvider.getBus().register(this);
        setupGraph();
        setupHourView();
    }

    /**
     * Only x is tested; e.g. a 36px ball accepts touches from 180px left of its left edge to 180px
     * right of its right edge.
     */
    private boolean isOnBallAxis(int touchX) {
        // Accept touches within a wide margin around the ball
        float margin = mDragViewRect.width() * 5;
        // The touch must lie within the ball extended by the margin on both sides
        return touchX >= mDragViewRect.left - margin && touchX <= mDragViewRect.right + margin;
    }

    /**
     * Posts only when the date differs from the selected entry's time; onTouchEvent updates
     * mCurrentSelectedRain after this call, so the check compares against the previous selection
     * and moves within one entry post nothing.
     */
    private void postSelectedDate(DateTime date) {
        if (mCurrentSelectedRain == null || !mCurrentSelectedRain.getRainTime().equals(date)) {
            BusProvider.getBus().post(new EventDateSelected(date));
        }
    }

    /**
     * Builds a smooth cubic path through the points, moved 1dp up except for the start point. Each
     * segment's first control point follows the previous tangent from prev, and the second steps
     * back from curr along the prev-to-next direction times SMOOTHNESS and the segment length.
     * E.g. prev (0,100), curr (30,70), next (60,100): length about 42.4 and tangent (0.3, 0) give
     * second control (17.3, 70). An empty list leaves an empty path; one point gives only a
     * moveTo.
     */
    private Path setCurvedPath(Path path, List<PointF> pointList) {
        path.reset();
        if(ListUtils.isEmpty(pointList)) {
            return path;
        }
        path.moveTo(pointList.get(0).x, pointList.get(0).y);
        float prevDx = 0f;
        float prevDy = 0f;
        for (int i = 1; i < pointList.size(); i++) {
            PointF curr = pointList.get(i);
            PointF prev = pointList.get(i - 1);

            float abs = (float) Math.sqrt(Math.pow(curr.x - prev.x, 2) + Math.pow(curr.y - prev.y, 2));

            float curX = prev.x + (prevDx * abs);
            float curY = prev.y + (prevDy * abs);

            // The last point has no next neighbour, so it uses itself as next.
            int nextI = i + 1 >= pointList.size() ? i : i + 1;
            PointF next = pointList.get(nextI);

            float absX = (float) Math.sqrt(Math.pow(next.x - prev.x, 2) + Math.pow(next.y - prev.y, 2));

            prevDx = (next.x - prev.x) / absX * SMOOTHNESS;
            prevDy = (next.y - prev.y) / absX * SMOOTHNESS;

            float nextX = curr.x - (prevDx * abs);
            float nextY = curr.y - (prevDy * abs);

            // For left-to-right points the first control point stays left of the segment midpoint
            // and the second right of it; the second control y is capped at the graph bottom.
            curX = Math.min(curX, (prev.x + curr.x) / 2f);
            nextX = Math.max(nextX, (prev.x + curr.x) / 2f);
            nextY = nextY > mGraphRect.bottom ? mGraphRect.bottom : nextY;

            path.cubicTo(curX, curY - mOneDp, nextX, nextY - mOneDp, curr.x, curr.y - mOneDp);
        }
        return path;

    }
    /**
     * mGraphRect is built with getRight(), which is 0 before layout, so onLayout sets its right
     * edge. The bar width is 1.5dp truncated to whole pixels, and the ball is 12dp wide and 28dp
     * tall, centred vertically on the graph.
     */
    private void setupGraph() {
        mOneDp = ConverterUtils.dp2px(getContext(),(1));
        mGraphHeight = getResources().getDimensionPixelSize(R.dimen.mto_rain_graph_height);
        mBarWidth = (int)(mOneDp * 1.5);
        mColorWhite = getResources().getColor(R.color.mto_white);
        mColorLightBlue = getResources().getColor(R.color.mto_light_blue);
        mColorGraphChance = getResources().getColor(R.color.mto_graph_bar_chance);
        mColorGraphBarTransparent = getResources().getColor(R.color.mto_graph_bar_transparent);
        mColorGraphTextTransparent = getResources().getColor(R.color.mto_graph_text_transparent);

        mBarPaint = new Paint();
        mBarPaint.setColor(mColorGraphBarTransparent);
        mBarPaint.setStrokeWidth(mBarWidth);

        mDragViewPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mDragViewPaint.setColor(mColorWhite);
        mDragViewPaint.setStrokeWidth(mBarWidth);

        mCurrentHourBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCurrentHourBarPaint.setColor(mColorGraphBarTransparent);
        mCurrentHourBarPaint.setStyle(Paint.Style.STROKE);
        mCurrentHourBarPaint.setStrokeWidth(mBarWidth);
        // Dashes of 1dp drawn and 1dp skipped, at alpha 75 of 255.
        mCurrentHourBarPaint.setPathEffect(new DashPathEffect(new float[]{mOneDp, mOneDp}, 1));
        mCurrentHourBarPaint.setAlpha(75);

        Context context = getContext();
        mTextDescriptionPaint = new TextPaint(context);
        mTextDescriptionPaint.setColor(mColorGraphTextTransparent);
        mTextDescriptionPaint.setTextAlign(Paint.Align.CENTER);
        mTextDescriptionPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.mto_text_size_graph));

        mDragViewWidth = mOneDp * 12;
        mHorizontalInset = (int) (mOneDp + (float) mDragViewWidth / 2f);
        mGraphRect = new Rect(mHorizontalInset, 0, getRight() - mHorizontalInset, mGraphHeight);

        mDragViewHeight = mOneDp * 28;
        mDragViewRect = new RectF();
        mDragViewRect.left = 0;
        int top = (int) ((mGraphRect.bottom / 2f) - (mDragViewHeight / 2f));
        mDragViewRect.top = top;
        mDragViewRect.right = mDragViewWidth;
        mDragViewRect.bottom = top + mDragViewHeight;

        mGraphLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mGraphLinePaint.setColor(mColorLightBlue);
        mGraphLinePaint.setStrokeWidth(mOneDp * 3);
        mGraphLinePaint.setStyle(Paint.Style.STROKE);

        mPrecipChancePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPrecipChancePaint.setStyle(Paint.Style.FILL);
        mPrecipChancePaint.setStrokeWidth(mOneDp * 5);
        mPrecipChancePaint.setColor(mColorGraphChance);

        mPrecipChancePath = new Path();
        mPrecipLinePath = new Path();
        mListHigherPoints = new ArrayList<>();
        mListLowerPoints = new ArrayList<>();

        mPrecipHigherChancePath = new Path();
        mPrecipLowerChancePath = new Path();

    }

    /**
     * Ticks are 6dp tall; the two label paints differ only in colour, and the selected hour starts
     * at now until setSelectedDate sets it.
     */
    private void setupHourView() {
        mHourBarHeight = mOneDp * 6;

        // 12H
        mHourTextPaint = new TextPaint(getContext());
        mHourTextPaint.setTextAlign(Paint.Align.CENTER);
        mHourTextPaint.setColor(mColorGraphTextTransparent);
        mHourTextPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.mto_text_size_graph));
        // 12H highlighted
        mHourTextHighlightedPaint = new TextPaint(getContext());
        mHourTextHighlightedPaint.setTextAlign(Paint.Align.CENTER);
        mHourTextHighlightedPaint.setColor(mColorWhite);
        mHourTextHighlightedPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.mto_text_size_graph));
        // Line
        mHourBarPaint = new Paint();
        mHourBarPaint.setColor(mColorGraphTextTransparent);
        mHourBarPaint.setStrokeWidth(mBarWidth);
        // Line highlighted
        mHourBarHighlightedPaint = new Paint();
        mHourBarHighlightedPaint.setColor(mColorWhite);
        mHourBarHighlightedPaint.setStrokeWidth(mBarWidth);
        mHourSelectedDate = DateTime.now();
    }

    /**
     * Takes effect on the next setSelectedDate call made while not dragging.
     */
    public void forceDragUpdate() {
        this.mForceDragUpdate = true;
    }

    /**
     * Time of the selected entry, which setRainProfile, setSelectedDate and drag moves set.
     */
    public DateTime getCurrentDate() {
        return this.mCurrentSelectedRain.getRainTime();
    }

    public Rain getCurrentSelectedRain() {
        return mCurrentSelectedRain;
    }

    /**
     * The hour view goes first so the graph and ball draw over it.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Draw the hour view
        drawHourView(canvas);
        // Draw the rain intensity graph
        drawGraph(canvas);
    }

    /**
     * Gives the graph its real right edge, which setupGraph could not know.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        mGraphRect.right = getWidth() - mHorizontalInset;
    }

    /**
     * Desired width is the current width and desired height is graph plus labels; the measure spec
     * mode decides which one is used.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int desiredWidth = getWidth();
        int desiredHeight = getViewHeight();

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int width;
        int height;

        //Measure Width
        if (widthMode == MeasureSpec.EXACTLY) {
            //Must be this size
            width = widthSize;
        } else if (widthMode == MeasureSpec.AT_MOST) {
            //Can't be bigger than...
            width = Math.min(desiredWidth, widthSize);
        } else {
            //Be whatever you want
            width = desiredWidth;
        }

        //Measure Height
        if (heightMode == MeasureSpec.EXACTLY) {
            //Must be this size
            height = heightSize;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            //Can't be bigger than...
            height = Math.min(desiredHeight, heightSize);
        } else {
            //Be whatever you want
            height = desiredHeight;
        }

        //MUST CALL THIS
        setMeasuredDimension(width, height);
    }

    /**
     * DOWN near the ball starts a drag, stops the parent from taking the gesture and draws the
     * ball at the finger; DOWN returns true even elsewhere so later events still arrive. MOVE near
     * the ball maps x to an entry, posts its date and notifies the listener. UP and CANCEL end the
     * drag and let the parent intercept again.
     */
    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (isOnBallAxis((int) event.getX())) {
                    mIsDragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    mCurrentTouchDragXPosition = (int) event.getX();
                    invalidate();
                    if(mOnDragListener != null) mOnDragListener.onStartDragListener();
                }
                return true;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsDragging = false;
                getParent().requestDisallowInterceptTouchEvent(false);
                if(mOnDragListener != null) mOnDragListener.onStopDragListener();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (isOnBallAxis((int) event.getX())) {
                    mCurrentTouchDragXPosition = (int) event.getX();
                    // The resting ball position is reset to the tick last set by setSelectedDate,
                    // so after release the ball is drawn there rather than at the finger.
                    mNewAnimatedDragXPosition = mCurrentRainDragXPosition;
                    Rain rain = getRainAtPositionX(mCurrentTouchDragXPosition);
                    if(rain != null) {
                        DateTime dateTime = rain.getRainTime();
                        postSelectedDate(dateTime);
                        mCurrentSelectedRain = rain;
                        if(mOnDragListener != null) mOnDragListener.onDragListener();

                        invalidate();
                    }
                }
                return true;
        }

        return super.onTouchEvent(event);
    }

    public void setCurrentDate(DateTime currentDate) {
        this.mCurrentDate = currentDate;
    }

    /**
     * Start is floored and end ceiled to whole hours; e.g. 09:20 to 11:05 becomes 09:00 to 12:00,
     * 3 hours and 18 intervals at 6 ticks per hour. mHourBarCount is read here, so a profile set
     * before this call decides the tick count.
     */
    public void setInterval(DateTime dateStart, DateTime dateEnd) {
        this.mHourStartDate = dateStart.hourOfDay().roundFloorCopy();
        this.mHourEndDate = dateEnd.hourOfDay().roundCeilingCopy();
        this.mHourCount = Hours.hoursBetween(this.mHourStartDate, this.mHourEndDate).getHours();
        this.mFrameCount = this.mHourCount * mHourBarCount;
        invalidate();
    }

    public void setOnDragListener(OnDragListener onDragListener) {
        this.mOnDragListener = onDragListener;
    }

    /**
     * Appends a copy of the last entry moved one interval later, so n entries give n + 1 points
     * and the curve reaches the closing tick; this changes the profile's own list. Selection
     * resets to the first entry, and a 5-minute interval gives 12 ticks per hour.
     */
    public void setRainProfile(RainProfile rainProfile) {
        this.mRainProfile = rainProfile;
        if(this.mRainProfile != null && mRainProfile.getRainList() != null && !mRainProfile.getRainList().isEmpty()) {
            Rain lastRain = this.mRainProfile.getRainList().get(this.mRainProfile.getRainList().size()-1).copy();
            lastRain.setRainTime(lastRain.getRainTime().plusMinutes(rainProfile.getTypeAsInterval()));
            this.mRainProfile.getRainList().add(lastRain);
            this.mCurrentSelectedRain = this.mRainProfile.getRainList().get(0);
            mHourBarCount = 60/mRainProfile.getTypeAsInterval();
        }

        invalidate();
    }

    public void setRainTextEnabled(boolean isRainTextEnabled) {
        this.mIsRainTextEnabled = isRainTextEnabled;
    }

    /**
     * Selects the entry whose time equals the date and snaps to its tick, with the index clamped
     * to the saved ticks and 0 used before any draw. With no match, the selection and target x
     * stay as they were.
     */
    public void setSelectedDate(DateTime selectedDate) {
        int finalIndex = -1;
        if(mRainProfile != null && mRainProfile.getRainList() != null){
            for(Rain rain : (mRainProfile.getRainList())){
                if(rain.getRainTime().equals(selectedDate)){
                    mCurrentSelectedRain = rain;
                    finalIndex = Math.max(0,Math.min(mRainProfile.getRainList().indexOf(rain), mHourMinutesBarXPositions.size() -1));
                    mCurrentRainDragXPosition = mHourMinutesBarXPositions.isEmpty() ? 0 : mHourMinutesBarXPositions.get(finalIndex).intValue();
                }
            }
        }
        this.mHourSelectedDate = selectedDate;
        // While dragging only a redraw is needed, since the ball follows the finger.
        if (mIsDragging) {
            invalidate();
        } else {
            if (mDragPositionAnimator != null) {
                mDragPositionAnimator.cancel();
            }

            mDragPositionAnimator = new ValueAnimator();
            // Animates from the ball rect's left edge at the last draw to the target tick, over
            // the profile's animation time, 50ms shorter when the first entry is selected.
            mDragPositionAnimator.setIntValues((int) mDragViewRect.left, mCurrentRainDragXPosition);

            int tempAnimationDuration = 0;
            if(finalIndex == 0){
                tempAnimationDuration = 50;
            }
            mDragPositionAnimator.setDuration((long) (mRainProfile.getAnimationSpeedInSeconds() * 1000.0 - tempAnimationDuration));
            mDragPositionAnimator.setInterpolator(new LinearInterpolator());
            final int finalIndex2 = !mForceDragUpdate ? finalIndex : 0;
            mDragPositionAnimator.addUpdateListener(animator -> {
                // For the first entry or a forced update the ball takes the animated value
                // directly; otherwise it keeps the larger of its current and animated x.
                mNewAnimatedDragXPosition = finalIndex2 == 0 ? (Integer) animator.getAnimatedValue() : Math.max(mNewAnimatedDragXPosition, (Integer) animator.getAnimatedValue());
                mForceDragUpdate = false;
                invalidate();
            });
            mDragPositionAnimator.start();
        }
    }

    /**
     * onStartDragListener fires on a DOWN near the ball, onDragListener on each MOVE that selects
     * an entry, and onStopDragListener on every UP or CANCEL.
     */
    public interface OnDragListener {
        void onDragListener();
        void onStartDragListener();
        void onStopDragListener();
    }
}
