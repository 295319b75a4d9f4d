/*
 * Text paint, white and anti-aliased by default, that caches the pixel height of a capital T
 * whenever the text size changes and measures text widths from their drawn bounds.
 */
package be.galsavo.kmi.meteo.common.gui.views.widgets.paints;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import be.galsavo.kmi.meteo.common.R;

public class TextPaint extends Paint {

    private Rect mCurrentTextBound;

    private int mTextHeight;

    public TextPaint(Context context) {
        mCurrentTextBound = new Rect();

        setTextSize(context.getResources().getDimensionPixelSize(R.dimen.mto_text_size_m));
        setColor(Color.WHITE);
        setFlags(ANTI_ALIAS_FLAG);
    }

    public int getTextHeight() {
        return mTextHeight;
    }

    /**
     * Returns the width of the inked bounds, not the advance; it reuses mCurrentTextBound, so each
     * call overwrites the last result.
     */
    public int getTextWidth(String text) {
        getTextBounds(text, 0, text.length(), mCurrentTextBound);
        return mCurrentTextBound.width();
    }

    /**
     * The constructor's setTextSize call also runs this override, so mTextHeight is valid from
     * construction on.
     */
    @Override
    public void setTextSize(float textSize) {
        super.setTextSize(textSize);

        Rect bounds = new Rect();
        getTextBounds("T", 0, 1, bounds);
        mTextHeight = bounds.height();
    }
}
