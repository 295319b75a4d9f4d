/*
 * Configures a paint for thick rounded bars: round caps and joins, fill-and-stroke style,
 * anti-aliasing, and a stroke width read from the bar-width dimension.
 */
package be.galsavo.kmi.meteo.common.gui.views.widgets.paints;

import android.content.Context;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;

import be.galsavo.kmi.meteo.common.R;

public class RoundedBarPaint extends Paint {

    public RoundedBarPaint(Context context) {
        setStrokeCap(Cap.ROUND);
        setStyle(Style.FILL_AND_STROKE);
        setStrokeJoin(Join.ROUND);
        setFlags(Paint.ANTI_ALIAS_FLAG);
        setStrokeWidth(context.getResources().getDimensionPixelSize(R.dimen.mto_bar_stroke_width));

        // The corner radius equals the stroke width, rounding path corners as well as line ends.
        // The setFlags call above replaced all flags with anti-aliasing only.
        PathEffect effect = new CornerPathEffect(context.getResources().getDimensionPixelSize(R.dimen.mto_bar_stroke_width));
        setPathEffect(effect);
    }
}
