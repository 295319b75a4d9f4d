/*
 * Renders one pollen entry as a row of name, level, start date and end date texts. Every
 * constructor calls init, which inflates the row layout into this view and then binds the four
 * fields. setData then fills those fields from one data entry, with a dash for a missing date.
 */
package be.galsavo.kmi.meteo.gui.views.layouts.forecasts.module;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.common.models.forecast.module.ForecastPollenModule;

import butterknife.BindView;
import butterknife.ButterKnife;

public class ForecastPollenModuleItemView extends ConstraintLayout {

    @BindView(R.id.mto_view_forecast_module_pollen_item_name)
    protected TextView mName;
    @BindView(R.id.mto_view_forecast_module_pollen_item_level)
    protected TextView mLevel;
    @BindView(R.id.mto_view_forecast_module_pollen_item_start_date)
    protected TextView mStartDate;
    @BindView(R.id.mto_view_forecast_module_pollen_item_end_date)
    protected TextView mEndDate;

    public ForecastPollenModuleItemView(Context context) {
        this(context, null);
    }

    public ForecastPollenModuleItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ForecastPollenModuleItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ForecastPollenModuleItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    /**
     * Inflating before binding is required, because the bound ids live in the inflated row layout.
     */
    private void init(@Nullable AttributeSet attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.mto_view_forecast_module_pollen_item, this, true);
        ButterKnife.bind(this);
    }

    /**
     * The name must be non-null, but the level is optional.
     */
    public void setData(@NonNull ForecastPollenModule.Data data) {
        mName.setText(data.getName().getAppLocalisedText());
        // When the level is null, the level text is left as it was, which on a fresh row is
        // whatever the layout sets.
        if (data.getLevel() != null) {
            mLevel.setText(data.getLevel().getAppLocalisedText());
        }
        // An empty or null begin value shows a dash centred in its cell, while a non-empty value
        // is shown as given and right-aligned. TextUtils.isEmpty treats null and zero-length
        // strings alike.
        mStartDate.setText(TextUtils.isEmpty(data.getBegin()) ? "-" : data.getBegin());
        mStartDate.setGravity(TextUtils.isEmpty(data.getBegin()) ? Gravity.CENTER : Gravity.RIGHT);
        // Same rule for the end value, with the condition written the other way round; both forms
        // give a dash only when the value is empty or null.
        mEndDate.setText(!TextUtils.isEmpty(data.getEnd()) ? data.getEnd() : "-");
        mEndDate.setGravity(TextUtils.isEmpty(data.getEnd()) ? Gravity.CENTER : Gravity.RIGHT);
    }

}
