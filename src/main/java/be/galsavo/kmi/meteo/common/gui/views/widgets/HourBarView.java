/*
 * Draws a horizontal hour timeline as a custom view: one hour label per column, a strip of tick
 * bars under each label, and circle markers for a current and a selected time. setInterval fixes
 * the first hour and the number of columns, and onDraw returns early until it has been called.
 * Both case-rect helpers reuse a single Rect each, and the bar rect's top is read from the text
 * rect's last bottom. Callers must therefore get the text rect before the bar rect and use each
 * result before the next call. Each column has eight equal spaces with seven ticks between them,
 * and the space a tick closes stands for a 10-minute slot.
 */
package be.galsavo.kmi.meteo.common.gui.views.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import be.galsavo.kmi.meteo.common.R;
import be.galsavo.kmi.meteo.common.gui.views.widgets.paints.TextPaint;
import be.galsavo.kmi.meteo.common.managers.generals.UserLocaleManager;

import com.sellevex.toolkit.utils.ConverterUtils;

import org.joda.time.DateTime;
import org.joda.time.Hours;
import org.joda.time.Minutes;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class HourBarView extends View {

    /**
     * Seven ticks per hour divide it into eight spaces; onDraw and drawCircleOnDate both divide a
     * column's width by sNumberOnBlock.
     */
    private static final int sBarCountInHour = 7;
    private static final int sNumberOnBlock = sBarCountInHour + 1;
    private static final DateTimeFormatter sHourFormatter = DateTimeFormat.shortTime();
    private TextPaint mTextPaint;
    private TextPaint mTextHighlightedPaint;
    private Paint mBarPaint;
    private Paint mBallPaint;
    private Rect mHourCaseRect;
    private Rect mTextCaseRect;

    private DateTime mStartDate;
    private DateTime mEndDate;
    private DateTime mSelectedDate;
    /**
     * Set at construction; setCurrentDate replaces it but does not redraw.
     */
    private DateTime mCurrentDate = DateTime.now();
    private int mHourCount;

    private int mBarHeight;
    private int mBarWidth;

    public HourBarView(Context context) {
        this(context, null);
    }

    public HourBarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HourBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public HourBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    @SuppressWarnings("ResourceAsColor")
    private void init(@Nullable AttributeSet attrs) {
        // dp values are turned into pixels once here, so the bar sizes follow screen density.
        mBarWidth = ConverterUtils.dp2px(getContext(), 1);
        mBarHeight = ConverterUtils.dp2px(getContext(), 12);
        mTextPaint = new TextPaint(getContext());
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setColor(getResources().getColor(R.color.mto_light_text));
        mTextPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.mto_text_size_s));

        mTextHighlightedPaint = new TextPaint(getContext());
        mTextHighlightedPaint.setTextAlign(Paint.Align.CENTER);
        mTextHighlightedPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.mto_text_size_m));

        mBarPaint = new Paint();
        mBarPaint.setColor(getResources().getColor(R.color.mto_light_text));
        mBarPaint.setStrokeWidth(mBarWidth);

        mBallPaint = new Paint();
        mBallPaint.setStrokeWidth(ConverterUtils.dp2px(getContext(), 1));

        mSelectedDate = DateTime.now();

        mHourCaseRect = new Rect();
        mTextCaseRect = new Rect();
    }

    public void setBallColor(@ColorInt int color) {
        mBallPaint.setColor(color);
    }

    public void setTextHighlightedColor(@ColorInt int color) {
        mTextHighlightedPaint.setColor(color);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mStartDate == null || mEndDate == null || mHourCount == 0) {
            return;
        }
        // Only width is used here, so it does not matter that the text rect may not be set yet.
        // With 800 px and 4 hours, a column is 200 px and a space is 25 px.
        int oneSpaceWidth = getBarCaseForPosition(0).width() / sNumberOnBlock;
        DateTime currentHour = mStartDate;
        // Draw the hours.
        for (int i = 0; i < mHourCount; i++) {
            Rect caseText = getTextCaseForPosition(i);

            // The formatter picks up the user's locale on each draw, so a locale change shows on
            // the next redraw.
            String text = sHourFormatter.withLocale(UserLocaleManager.getInstance().getCurrentLocale()).print(currentHour);
            // Only the hour of day is compared, not the date.
            if (currentHour.getHourOfDay() == mSelectedDate.getHourOfDay()) {
                // The y coordinate is the text baseline at the centre of a rect twice the
                // highlighted text height, which leaves room above and below.
                canvas.drawText(text, caseText.centerX(), caseText.centerY(), mTextHighlightedPaint);
            } else {
                canvas.drawText(text, caseText.centerX(), caseText.centerY(), mTextPaint);
            }
            currentHour = currentHour.plusHours(1);
        }
        // Draw the block.
        for (int i = 0; i < mHourCount; i++) {
            // This reads mTextCaseRect.bottom, which the label loop above has just set.
            Rect caseBar = getBarCaseForPosition(i);
            // The first tick sits one space in from the column edge, so the ticks fall at left+25
            // through left+175 in the 25 px example.
            int lastBar = caseBar.left + oneSpaceWidth;

            // Block bar.
            for (int j = 0; j < sBarCountInHour; j++) {
                canvas.drawLine(lastBar, caseBar.top, lastBar, caseBar.bottom, mBarPaint);
                lastBar += oneSpaceWidth;
            }
        }
        drawCircleOnDate(canvas, mCurrentDate, false);
        // The selected marker is filled and drawn last, so it covers the outlined current-time
        // marker when both land on the same slot.
        drawCircleOnDate(canvas, mSelectedDate, true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getWidth() is 0 before the first layout, so an UNSPECIFIED width spec measures to 0.
        int width = getWidth();
        // The preferred height is the bar height plus twice the highlighted text height.
        int height = getViewHeight();
        int chosenWidth;
        int chosenHeight;

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        if (widthMode == MeasureSpec.EXACTLY) {
            chosenWidth = widthSize;
        } else if (widthMode == MeasureSpec.AT_MOST) {
            chosenWidth = widthSize;
        } else {
            chosenWidth = width;
        }

        if (heightMode == MeasureSpec.EXACTLY) {
            chosenHeight = heightSize;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            // AT_MOST keeps the preferred height unless the parent allows less.
            chosenHeight = Math.min(height, heightSize);
        } else {
            chosenHeight = height;
        }

        setMeasuredDimension(chosenWidth, chosenHeight);
    }

    private Rect getTextCaseForPosition(int position) {
        int hourCaseWidth;
        if (mHourCount == 0) {
            hourCaseWidth = 0;
        } else {
            // Integer division leaves the leftover pixels unused at the right edge.
            hourCaseWidth = getWidth() / mHourCount;
        }
        int startAt = position * hourCaseWidth;
        mTextCaseRect.set(startAt, 0, startAt + hourCaseWidth, mTextHighlightedPaint.getTextHeight() * 2);
        return mTextCaseRect;
    }

    private Rect getBarCaseForPosition(int position) {
        int hourCaseWidth;
        if (mHourCount == 0) {
            hourCaseWidth = 0;
        } else {
            hourCaseWidth = getWidth() / mHourCount;
        }
        int startAt = position * hourCaseWidth;
        mHourCaseRect.set(startAt, mTextCaseRect.bottom, startAt + hourCaseWidth, mTextCaseRect.bottom + mBarHeight);
        return mHourCaseRect;
    }

    private void drawCircleOnDate(Canvas canvas, DateTime date, boolean fillCircle) {
        int oneSpaceWidth = getBarCaseForPosition(0).width() / sNumberOnBlock;
        // Six 10-minute cases per hour block.
        int blockNumber = getCaseNumberFromDate(date) / 6;
        Rect currentBlock = getBarCaseForPosition(blockNumber);
        // The marker sits in the middle of the space after the slot's tick. In the 25 px example,
        // start+1h35 gives case 95/10=9, block 9/6=1 and slot 35/10=3, so x = 200+75+25+12 = 312,
        // between the ticks at 300 and 325.
        int circleX = currentBlock.left + getHourCaseNumberFromDate(date) * oneSpaceWidth + oneSpaceWidth + oneSpaceWidth / 2;

        // A smaller divisor gives larger circles when there are fewer than four columns.
        int radius = oneSpaceWidth / (mHourCount >= 4 ? 3 : 4);

        mBallPaint.setStyle(fillCircle ? Paint.Style.FILL : Paint.Style.STROKE);
        canvas.drawCircle(circleX, currentBlock.centerY(), radius, mBallPaint);
    }

    public void setInterval(DateTime startDate, DateTime endDate) {
        // Minutes are dropped from the start, so 10:20 to 13:05 becomes 10:00 to 13:05.
        // hoursBetween gives 3, so the view has 4 columns: 10, 11, 12 and 13.
        mStartDate = roundDateFloor(startDate);
        mEndDate = endDate;
        mHourCount = Hours.hoursBetween(mStartDate, mEndDate).getHours() + 1;
        invalidate();
    }

    private int getViewHeight() {
        // The bar rect is read first, but only its height is used, and that is always mBarHeight.
        return getBarCaseForPosition(0).height() + getTextCaseForPosition(0).height();
    }

    private int getOneHourBarWidth(int textSize) {
        return mBarWidth * (sNumberOnBlock - 1) + textSize * (sNumberOnBlock - 2);
    }

    private DateTime roundDateFloor(DateTime date) {
        return date.hourOfDay().roundFloorCopy();
    }

    /**
     * Counts 10-minute slots from the start. A null date or one before the start gives 0, and a
     * date after the end is clamped to the end's slot.
     */
    private int getCaseNumberFromDate(DateTime date) {
        if (date == null || date.isBefore(mStartDate)) {
            return 0;
        }
        if (date.isAfter(mEndDate)) {
            return getCaseNumberFromDate(mEndDate);
        }
        Minutes minutes = Minutes.minutesBetween(mStartDate, date);
        return minutes.getMinutes() / 10;
    }

    /**
     * Returns the 10-minute slot within the date's own hour (0 to 5), with the same clamping as
     * getCaseNumberFromDate.
     */
    private int getHourCaseNumberFromDate(DateTime date) {
        if (date == null || date.isBefore(mStartDate)) {
            return 0;
        }
        if (date.isAfter(mEndDate)) {
            return getHourCaseNumberFromDate(mEndDate);
        }
        return date.getMinuteOfHour() / 10;
    }

    public void setCurrentDate(DateTime mCurrentDate) {
        this.mCurrentDate = mCurrentDate;
    }

    public DateTime getCurrentDate() {
        return mCurrentDate;
    }

    public void setSelectedDate(DateTime date) {
        // invalidate() triggers a redraw, so the highlight and the filled marker move right away.
        mSelectedDate = date;
        invalidate();
    }

}
