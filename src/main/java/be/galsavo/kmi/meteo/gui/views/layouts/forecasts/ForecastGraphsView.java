/*
 * Shows a vertical stack of SvgView children, one per SVG model, each loaded from the model's URI
 * and sized by its ratio. setSvgs updates the existing children in place when the list length
 * matches the child count, and otherwise discards them and builds new ones. An empty list clears
 * the view and hides it. All constructors end in init, which sets full width, wrapped height and
 * vertical orientation.
 */
package be.galsavo.kmi.meteo.gui.views.layouts.forecasts;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.common.models.forecast.SVG;

import com.sellevex.toolkit.utils.ConverterUtils;

import java.util.List;

public class ForecastGraphsView extends LinearLayout {

    public ForecastGraphsView(Context context) {
        this(context, null);
    }

    private void init(@Nullable AttributeSet attrs) {
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        setOrientation(VERTICAL);
    }

    /**
     * Reuse goes by position: child i receives svgs.get(i). For example, 3 SVGs over 3 children
     * updates those children in place, while 2 SVGs over 3 children removes all three and builds 2
     * new ones. On reuse, a child that is not an SvgView is skipped.
     */
    public void setSvgs(@NonNull List<SVG> svgs) {
        if (svgs.isEmpty()) {
            removeAllViews();
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);

            if (svgs.size() == getChildCount()) {
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    SVG svg = svgs.get(i);

                    if (child instanceof SvgView) {
                        ((SvgView) child).setSvg(svg.getUri(), svg.getRatio());
                    }
                }
            } else {
                removeAllViews();

                // The margin dimension is rounded to whole pixels before it is used as each
                // child's bottom padding.
                int paddingBottom = Math.round(getContext().getResources().getDimension(R.dimen.mto_margin_s));
                for (SVG svg : svgs) {
                    SvgView svgView = new SvgView(getContext());
                    svgView.setSvg(svg.getUri(), svg.getRatio());
                    // Only newly built children get this padding here; a reused child keeps the
                    // padding it was given when it was created.
                    svgView.setPadding(0, 0, 0, paddingBottom);
                    addView(svgView);
                }
            }
        }
    }

    public ForecastGraphsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ForecastGraphsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ForecastGraphsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        init(attrs);
    }
}
