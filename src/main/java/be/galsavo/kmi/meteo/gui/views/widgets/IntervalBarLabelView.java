/*
 * Draws a row of hour labels meant to sit under a 24-slot bar, printing only the odd hours 1, 3 …
 * 23, each centred on the left edge of its slot. The label list is built once in a static field.
 * init sets up a small, centred text paint, which onDraw uses for drawing and onMeasure reads for
 * the wanted height.
 */
package be.galsavo.kmi.meteo.gui.views.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.common.gui.views.widgets.paints.TextPaint;

import java.util.ArrayList;
import java.util.List;

public class IntervalBarLabelView extends View {
    /**
     * Holds the strings 0 to 23. It is public, static and mutable, and onDraw divides the width by
     * its size, so changing it changes the slot width of every instance.
     */
    public static List<String> sHoursLabelList = getHoursLabelList();

    private TextPaint mTextPaint;

    private static List<String> getHoursLabelList() {
        List<String> hoursList = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            hoursList.add(String.valueOf((i)));
        }
        return hoursList;
    }

    private void init(@Nullable AttributeSet attrs) {
        mTextPaint = new TextPaint(getContext());
        mTextPaint.setTextSize(getContext().getResources().getDimensionPixelSize(R.dimen.mto_text_size_xs));
        mTextPaint.setColor(getResources().getColor(R.color.mto_light_text));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public IntervalBarLabelView(Context context) {
        this(context, null);
    }

    public IntervalBarLabelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IntervalBarLabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public IntervalBarLabelView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Slot width is the padded canvas width over the label count. A 480 px canvas with no
        // padding gives 20 px, so label 1 is centred at x = 20 and label 23 at x = 460.
        float itemWidth = (float) (canvas.getWidth() - getPaddingLeft() - getPaddingRight()) / sHoursLabelList.size();
        float x = getPaddingLeft();
        for (int i = 0; i < sHoursLabelList.size(); i++) {
            // Only odd indices are drawn, but x still advances on even ones so that positions stay
            // aligned with the hour slots.
            if (i % 2 != 0 ) {
                // getHeight() is used as the text baseline, so the text rests on the bottom edge.
                canvas.drawText(sHoursLabelList.get(i),x, getHeight(), mTextPaint);
            }
            x += itemWidth;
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

        // getWidth() is 0 before the first layout, so on the first measure only an EXACTLY width
        // spec gives this view a non-zero width.
        int desiredHeight = mTextPaint.getTextHeight();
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
}
