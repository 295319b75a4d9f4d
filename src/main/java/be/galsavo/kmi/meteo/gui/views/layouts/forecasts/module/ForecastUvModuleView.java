/*
 * Displays a UV module as a title, a level text with the numeric value, and a marker placed along
 * a scale image. init inflates the layout and binds the views. setModule writes the texts and then
 * moves the marker by changing its horizontal bias within the container's constraints.
 */
package be.galsavo.kmi.meteo.gui.views.layouts.forecasts.module;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.common.models.forecast.module.ForecastUvModule;

import butterknife.BindView;
import butterknife.ButterKnife;

public class ForecastUvModuleView extends ConstraintLayout {

    @BindView(R.id.mto_view_forecast_module_container)
    protected ConstraintLayout mContainer;
    @BindView(R.id.mto_view_forecast_module_uv_title)
    protected TextView mTitle;
    @BindView(R.id.mto_view_forecast_module_uv_value)
    protected TextView mValue;
    @BindView(R.id.mto_view_forecast_module_uv_scale)
    protected ImageView mScale;
    /**
     * The marker that setModule positions; setModule addresses it there by id, not through this
     * field.
     */
    @BindView(R.id.mto_view_forecast_module_uv_scale_value)
    protected ImageView mScaleValue;

    public ForecastUvModuleView(Context context) {
        this(context, null);
    }

    public ForecastUvModuleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ForecastUvModuleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ForecastUvModuleView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    /**
     * Inflation must precede binding, because all five bound ids live in the inflated layout.
     */
    private void init(@Nullable AttributeSet attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.mto_view_forecast_module_uv, this, true);
        ButterKnife.bind(this);
    }

    /**
     * Title and level must be non-null. The value text is the localised level followed by the
     * value in brackets; a value of 5 gives the level text, then " (5)".
     */
    public void setModule(@NonNull ForecastUvModule.Data data) {
        mTitle.setText(data.getTitle().getAppLocalisedText());
        mValue.setText(data.getLevel().getAppLocalisedText() + " (" + data.getValue() + ")");
        // Constraints are cloned from the container so that only the marker's bias changes, since
        // applying an empty ConstraintSet would drop the layout's other constraints. A bias of 0
        // puts the marker at the start of its span and 1 at the end: a value of 0 gives the start,
        // and a value equal to the maximum gives the end.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(mContainer);
        constraintSet.setHorizontalBias(R.id.mto_view_forecast_module_uv_scale_value, data.getValue() / data.getMaxValue());
        constraintSet.applyTo(mContainer);
    }

}
