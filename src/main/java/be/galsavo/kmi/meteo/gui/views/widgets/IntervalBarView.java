/*
 * Draws a horizontal 24-hour bar: a background fill, 23 separator lines between hour slots, and a
 * coloured block for each interval passed to setHoursIntervals. Each interval is a HoursInterval
 * holding a colour resource and a start and end hour. SavedState carries the list through
 * instance-state saving by writing it into a Parcel. setStrokeWidth sets the stroke width of both
 * bar paints, and onMeasure uses that width as the wanted height.
 */
package be.galsavo.kmi.meteo.gui.views.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.common.gui.views.widgets.paints.RoundedBarPaint;
import be.galsavo.kmi.meteo.common.models.Region;

import com.google.gson.annotations.SerializedName;
import com.sellevex.toolkit.utils.ConverterUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class IntervalBarView extends View {

    private static final int sDayHourCount = 24;

    private Paint mBackgroundPaint;
    private Paint mCaptionBarPaint;
    private Paint mIntervalPaint;

    /**
     * Last hour index. An end hour above it is treated as reaching the right edge.
     */
    private int mEndHour = 23;
    /**
     * May be null, in which case only the background and separators are drawn. setHoursIntervals
     * stores the caller's list reference as it is.
     */
    private List<HoursInterval> mHoursIntervals;

    private void init(@Nullable AttributeSet attrs) {
        mIntervalPaint = new RoundedBarPaint(getContext());
        mIntervalPaint.setStyle(Paint.Style.FILL);

        mBackgroundPaint = new RoundedBarPaint(getContext());
        mBackgroundPaint.setColor(getResources().getColor(R.color.mto_warning_interval_bar_background));
        mBackgroundPaint.setStyle(Paint.Style.FILL);

        mCaptionBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCaptionBarPaint.setColor(getResources().getColor(R.color.mto_warning_interval_bar_separator));
        // Half the pixel size of 1 dp, so the separators are half a dp wide.
        mCaptionBarPaint.setStrokeWidth(ConverterUtils.dp2px(getContext(), 1)/2);
    }

    public IntervalBarView(Context context) {
        this(context, null);
    }

    public IntervalBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IntervalBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public IntervalBarView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Float division keeps the fractional part of the slot width. A width of 480 gives 20 px
        // per hour.
        float itemWidth = getWidth() / (float) sDayHourCount;
        canvas.drawRect(new RectF(0, 0, getWidth(), getHeight()), mBackgroundPaint);
        float progressWidth = itemWidth ;
        // Draws 23 lines, one at each inner slot boundary. With 20 px slots they fall at x = 20,
        // 40 … 460, and the outer edges get no line.
        for (int i = 0; i < sDayHourCount-1; i++) {
            canvas.drawLine(progressWidth, 0, progressWidth, getHeight(), mCaptionBarPaint);
            progressWidth += itemWidth;
        }
        if (mHoursIntervals != null) {
            for (HoursInterval interval : mHoursIntervals) {
                // Negative hours clamp to 0, and an end hour above 23 becomes 24. With 20 px
                // slots, an interval from 6 to 10 fills x 120 to 200 (hours 6 to 9), and one from
                // 18 to 30 fills 360 to 480.
                int startHour = interval.startHour > 0 ? interval.startHour : 0;
                int endHour = interval.endHour > 0 ? interval.endHour : 0;
                endHour = endHour > mEndHour ? sDayHourCount : endHour;

                float start = startHour * itemWidth;
                float end = endHour * itemWidth;
                // Snaps the end to the exact view width instead of 24 × slot width, which can
                // differ from it by float rounding.
                if (endHour > mEndHour) {
                    end = getWidth();
                }
                if (startHour <= 0) {
                    start = 0;
                }
                // colorRes is resolved to a colour on every draw, so it must be a valid colour
                // resource id.
                mIntervalPaint.setColor(ContextCompat.getColor(getContext(), interval.colorRes));
                // Intervals are painted in list order over the separators, so a later interval
                // covers an earlier one where they overlap.
                canvas.drawRect(new RectF(start, 0, end , getHeight()), mIntervalPaint);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightSize;
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int widthSize;
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        widthSize =  MeasureSpec.getSize(widthMeasureSpec);

        // The wanted height is the background paint's stroke width, as set by setStrokeWidth,
        // truncated to whole pixels.
        int desiredHeight = (int) mBackgroundPaint.getStrokeWidth();
        int desiredWidth = getWidth();

        int height, width;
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

        setMeasuredDimension(width, height);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Casts without checking, so the state passed in must be one that this class produced.
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        this.mHoursIntervals = ss.intervals;
        // Unlike setHoursIntervals, which only redraws, restoring requests a new layout.
        requestLayout();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable parcelable = super.onSaveInstanceState();
        SavedState ss = new SavedState(parcelable);
        // Stores the live list reference. Its contents are written into the Parcel only when
        // writeToParcel runs.
        ss.intervals = this.mHoursIntervals;
        return ss;
    }

    public void setHoursIntervals(List<HoursInterval> intervals) {
        mHoursIntervals = intervals;
        invalidate();
    }

    /**
     * Changes only the paints and calls invalidate, so the new wanted height in onMeasure applies
     * only at the next layout pass.
     */
    public void setStrokeWidth(int width) {
        mBackgroundPaint.setStrokeWidth(width);
        mIntervalPaint.setStrokeWidth(width);
        invalidate();
    }

    static class SavedState extends BaseSavedState {
        /**
         * List of intervals
         */
        List intervals;

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            // writeList writes each HoursInterval as a Serializable value.
            out.writeList(intervals);
        }

        public static final Parcelable.Creator<SavedState> CREATOR
                = new Parcelable.Creator<SavedState>() {
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };

        /**
         * Constructor called from {@link IntervalBarView#onSaveInstanceState()}
         */
        public SavedState(Parcelable superState) {
            super(superState);
        }

        /**
         * Constructor called from {@link #CREATOR}
         */
        private SavedState(Parcel in) {
            super(in);
            intervals = new ArrayList();
            in.readList(intervals, Region.District.Interval.class.getClassLoader());
        }
    }

    /**
     * One coloured block on the bar. colorRes is a colour resource id; startHour and endHour are
     * slot indices, and the end slot is excluded when drawing, so 6 to 10 covers four slots. The
     * SerializedName keys map the fields to JSON names for Gson, which also uses the no-argument
     * constructor when one is present.
     */
    public static class HoursInterval implements Serializable {
        @SerializedName("colorRes")
        @ColorRes
        int colorRes;
        @SerializedName("startHour")
        int startHour;
        @SerializedName("endHour")
        int endHour;

        public HoursInterval() {
            super();
        }

        public HoursInterval(int colorRes , int startHour, int endHour) {
            super();
            this.colorRes = colorRes;
            this.startHour = startHour;
            this.endHour = endHour;
        }
    }
}
