/*
 * Builds a vertical stack of child views from a list of forecast modules, choosing the view type
 * for each module by its runtime class. setModules first removes the earlier children. For each
 * module whose data is non-null, it then creates the matching view, fills it, gives it a bottom
 * padding of the small margin and appends it. The listener stored by setObservationsListener goes
 * only to observation views, and only when they are created, so it must be set before setModules
 * to reach them.
 */
package be.galsavo.kmi.meteo.gui.views.layouts.forecasts.module;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.common.models.forecast.module.ForecastModule;
import be.galsavo.kmi.meteo.common.models.forecast.module.ForecastObservationModule;
import be.galsavo.kmi.meteo.common.models.forecast.module.ForecastPollenModule;
import be.galsavo.kmi.meteo.common.models.forecast.module.ForecastSvgModule;
import be.galsavo.kmi.meteo.common.models.forecast.module.ForecastUvModule;
import be.galsavo.kmi.meteo.gui.views.layouts.forecasts.SvgView;

import com.sellevex.toolkit.utils.ConverterUtils;

import java.util.List;

public class ForecastModulesView extends LinearLayout {

    private View.OnClickListener mObservationsListener;

    public ForecastModulesView(Context context) {
        this(context, null);
    }

    public ForecastModulesView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ForecastModulesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ForecastModulesView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    /**
     * Both inflating constructors route here, and attrs is not read. The layout is forced to full
     * width and content height, with children stacked top to bottom.
     */
    private void init(@Nullable AttributeSet attrs) {
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOrientation(VERTICAL);
    }

    /**
     * Rebuilds the whole stack on each call, so calling it twice with the same list does not
     * duplicate views. Children follow list order. Modules with null data, and modules of none of
     * the four handled classes, produce no view. An empty list leaves the layout empty.
     */
    public void setModules(List<ForecastModule<?>> forecastModules) {
        removeAllViews();
        // The dimension resource comes back in pixels as a float, and rounding gives the int that
        // setPadding needs; for example, 7.5 px becomes 8.
        int margin = Math.round(getContext().getResources().getDimension(R.dimen.mto_margin_s));
        for (ForecastModule<?> forecastModule : forecastModules) {
            if (forecastModule.getData() != null) {
                if (forecastModule instanceof ForecastObservationModule) {
                    ForecastObservationsModuleView observationsModuleView = new ForecastObservationsModuleView(getContext());
                    // Passes the listener value current at this moment; a later
                    // setObservationsListener call does not reach views already built here.
                    observationsModuleView.setModule(((ForecastObservationModule) forecastModule).getData(), mObservationsListener);
                    observationsModuleView.setPadding(0, 0, 0, margin);
                    addView(observationsModuleView);
                } else if (forecastModule instanceof ForecastUvModule) {
                    ForecastUvModuleView uvModuleView = new ForecastUvModuleView(getContext());
                    uvModuleView.setModule(((ForecastUvModule) forecastModule).getData());
                    uvModuleView.setPadding(0, 0, 0, margin);
                    addView(uvModuleView);
                } else if (forecastModule instanceof ForecastSvgModule) {
                    SvgView svgView = new SvgView(getContext());
                    // The svg module data carries both the URL and the aspect ratio that the
                    // SvgView receives.
                    ForecastSvgModule.Data data = ((ForecastSvgModule) forecastModule).getData();
                    svgView.setSvg(data.getSvgUrl(), data.getRatio());
                    svgView.setPadding(0, 0, 0, margin);
                    addView(svgView);
                } else if (forecastModule instanceof ForecastPollenModule) {
                    ForecastPollenModuleView pollenModuleView = new ForecastPollenModuleView(getContext());
                    // Unlike the other branches, the pollen view receives the whole module,
                    // because it reads the module title as well as its list of data entries.
                    pollenModuleView.setModule((ForecastPollenModule) forecastModule);
                    pollenModuleView.setPadding(0, 0, 0, margin);
                    addView(pollenModuleView);
                }
            }
        }
    }

    /**
     * Stores the listener for observation views created by later setModules calls.
     */
    public void setObservationsListener(View.OnClickListener listener) {
        mObservationsListener = listener;
    }
}
