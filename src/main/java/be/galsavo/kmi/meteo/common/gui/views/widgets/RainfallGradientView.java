/*
 * Draws a horizontal color bar with up to three colored labels above it. setGradientColorList and
 * setLabels store the data and invalidate. onDraw spreads the colors into a linear gradient across
 * the width, picks evenly spaced labels tinted with their matching color, then draws a dark
 * background bar with the gradient bar over it. onMeasure asks for the height computed by
 * getViewHeight. Nothing is drawn until both colors and labels have been set.
 */
package be.galsavo.kmi.meteo.common.gui.views.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import be.galsavo.kmi.meteo.common.R;
import be.galsavo.kmi.meteo.common.gui.views.widgets.paints.RoundedBarPaint;
import be.galsavo.kmi.meteo.common.gui.views.widgets.paints.TextPaint;

import java.util.List;

import org.apache.commons.lang3.ArrayUtils;

public class RainfallGradientView extends View {

    /**
     * Bar paint. Both bars are drawn from x = stroke width to width minus stroke width, so the
     * round caps stay inside the view, and the outer labels are padded by the same amount.
     */
    private Paint mGradientPaint;
    private Paint mGradientBackgroundPaint;

    private TextPaint mTextPaint;

    private int mTextHeight;
    private List<String> mLabels;
    private int[] mColors;
    /**
     * Overrides the color of the leftmost label; 0 means unset, so fully transparent cannot be
     * chosen as an override.
     */
    private int mFirstLabelColor = 0;

    public RainfallGradientView(Context context) {
        this(context, null);
    }

    public RainfallGradientView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RainfallGradientView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public RainfallGradientView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    /**
     * Two stroke widths plus two text heights. For example, text height 20 and stroke 10 give 60
     * pixels; onDraw centres the bar at 2*20+10=50, so its lower edge at 55 leaves half a stroke
     * below.
     */
    private float getViewHeight() {
        return mGradientPaint.getStrokeWidth() + 2 * mTextHeight + mGradientPaint.getStrokeWidth();
    }

    private void init(@Nullable AttributeSet attrs) {
        mGradientPaint = new RoundedBarPaint(getContext());

        mGradientBackgroundPaint = new RoundedBarPaint(getContext());
        mGradientBackgroundPaint.setStrokeWidth(getContext()
                .getResources().getDimensionPixelSize(R.dimen.mto_background_bar_stroke_width));
        mGradientBackgroundPaint.setColor(Color.parseColor("#88000000"));

        mTextPaint = new TextPaint(getContext());
        mTextPaint.setTextSize(getContext().getResources().getDimensionPixelSize(R.dimen.mto_text_size_s));
        mTextHeight = mTextPaint.getTextHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (mColors == null || mLabels == null) {
            return;
        }

        if(mColors.length >= 2){
            // With null positions the colors are spaced evenly from x=0 to the full width, and
            // CLAMP repeats the end colors beyond those points.
            mGradientPaint.setShader(new LinearGradient(0, getHeight()/2, getWidth(), getHeight()/2, mColors, null, Shader.TileMode.CLAMP));
        } else{
            // One color paints a flat bar; the shader must be cleared or the previous gradient
            // would still override setColor. The list must hold at least one color here.
            mGradientPaint.setShader(null);
            mGradientPaint.setColor(mColors[0]);
        }

        int widthPerValue = getWidth();
        // At most three labels, with the step picking labels and colors at the same indices: 6
        // colors give step 2 and indices 0, 2, 4, while 5 colors give step 1 and indices 0, 1, 2.
        // mLabels must be at least as long as those indices require.
        int labelCount = Math.min(3, mColors.length);
        int valueThatIsALabel = mColors.length / labelCount;

        // Each label gets an equal slot; for example, width 300 with 3 labels gives 100-pixel
        // slots.
        widthPerValue = widthPerValue / labelCount;

        int leftPadding = 0;
        for (int i = 0; i < labelCount; ++i) {
            String label = mLabels.get(i * valueThatIsALabel);

            mTextPaint.setColor(i == 0 && mFirstLabelColor != 0 ? mFirstLabelColor : mColors[i * valueThatIsALabel]);

            int remainingSlotWidth = widthPerValue - mTextPaint.getTextWidth(label);
            // x position of the label inside its slot
            int textLeft = leftPadding;
            // Later labels are shifted by the free space in their slot divided by the labels left.
            // With 100-pixel slots and a 40-pixel label, the middle one moves 60/2=30 (centred at
            // 130) and the last one 60/1=60 (right-aligned at 260).
            if(i != 0) {
                textLeft = leftPadding + remainingSlotWidth / (labelCount - i);
            }

            // Outer labels are pulled in by one stroke width, matching the inset of the bar's
            // rounded ends.
            if(i == labelCount - 1) {
                textLeft = (int) (textLeft - mGradientPaint.getStrokeWidth());
            }

            if(i == 0) {
                textLeft = (int) (textLeft + mGradientPaint.getStrokeWidth());
            }

            // A baseline at 1.5 text heights puts the tops of capital letters half a text height
            // below the view's top.
            canvas.drawText(label, textLeft, mTextHeight + mTextHeight / 2, mTextPaint);

            leftPadding += widthPerValue;
        }


        // draw background line
        canvas.drawLine(mGradientPaint.getStrokeWidth(), mTextHeight + mGradientPaint.getStrokeWidth() + mTextHeight,
                getWidth() - mGradientPaint.getStrokeWidth(), mTextHeight + mGradientPaint.getStrokeWidth() + mTextHeight,
                mGradientBackgroundPaint);

        // draw gradient line
        canvas.drawLine(mGradientPaint.getStrokeWidth(), mTextHeight + mGradientPaint.getStrokeWidth() + mTextHeight,
                getWidth() - mGradientPaint.getStrokeWidth(), mTextHeight + mGradientPaint.getStrokeWidth() + mTextHeight,
                mGradientPaint);
    }

    /**
     * Width takes the full size offered by EXACTLY or AT_MOST. Height uses getViewHeight unless
     * EXACTLY forces a size or AT_MOST caps it lower.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Current layout width, 0 before the first layout; an EXACTLY or AT_MOST spec replaces it.
        int desiredWidth = getWidth();
        int desiredHeight = (int) getViewHeight();

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        //Measure Width
        if (widthMode == MeasureSpec.EXACTLY) {
            //Must be this size
            desiredWidth = widthSize;
        } else if (widthMode == MeasureSpec.AT_MOST) {
            //Can't be bigger than...
            desiredWidth = widthSize;
        }

        //Measure Height
        if (heightMode == MeasureSpec.EXACTLY) {
            //Must be this size
            desiredHeight = heightSize;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            //Can't be bigger than...
            desiredHeight = Math.min(desiredHeight, heightSize);
        }

        //MUST CALL THIS
        setMeasuredDimension(desiredWidth, desiredHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * Takes effect on the next draw, since no invalidate is issued here.
     */
    public void setFirstLabelColor(int firstLabelColor) {
        mFirstLabelColor = firstLabelColor;
    }

    /**
     * Unboxes the colors into the primitive array LinearGradient needs; a null element in the list
     * makes toPrimitive throw.
     */
    public void setGradientColorList(List<Integer> colors) {
        mColors = ArrayUtils.toPrimitive(colors.toArray(new Integer[colors.size()]));
        invalidate();
    }

    public void setLabels(List<String> labels) {
        mLabels = labels;
        invalidate();
    }
}
