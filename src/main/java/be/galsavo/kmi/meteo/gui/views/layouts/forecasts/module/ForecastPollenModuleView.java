/*
 * Shows a pollen module as a title above a column of rows, one ForecastPollenModuleItemView per
 * data entry. The constructors end in init, which inflates the layout and binds the title and the
 * row container. setModule then fills the title and appends the rows in list order.
 */
package be.galsavo.kmi.meteo.gui.views.layouts.forecasts.module;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.common.models.forecast.module.ForecastPollenModule;

import butterknife.BindView;
import butterknife.ButterKnife;

public class ForecastPollenModuleView extends ConstraintLayout {

    @BindView(R.id.mto_view_forecast_module_pollen_title)
    protected TextView mTitle;
    @BindView(R.id.mto_view_forecast_module_pollen_data_container)
    protected LinearLayout mDataContainer;

    public ForecastPollenModuleView(Context context) {
        this(context, null);
    }

    public ForecastPollenModuleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ForecastPollenModuleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ForecastPollenModuleView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    /**
     * Inflation must precede binding, because the title and container ids are found among the
     * inflated children.
     */
    private void init(@Nullable AttributeSet attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.mto_view_forecast_module_pollen, this, true);
        ButterKnife.bind(this);
    }

    /**
     * Rows are appended to mDataContainer without removing earlier ones, so each call adds to what
     * is already shown; ForecastModulesView builds a fresh view on every setModules call. An empty
     * data list shows only the title, and a null list would throw in the loop.
     */
    public void setModule(@NonNull ForecastPollenModule forecastPollenModule) {
        mTitle.setText(forecastPollenModule.getTitle().getAppLocalisedText());
        for (ForecastPollenModule.Data data : forecastPollenModule.getData()) {
            ForecastPollenModuleItemView itemView = new ForecastPollenModuleItemView(getContext());
            itemView.setData(data);
            mDataContainer.addView(itemView);
        }
    }

}
