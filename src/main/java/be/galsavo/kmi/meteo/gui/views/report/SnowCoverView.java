/*
 * Lets the user pick a snow-cover amount on a slider and mirrors it by resizing a background view
 * and updating a label. The three-argument constructor inflates the layout into this view, binds
 * the fields through ButterKnife and registers this view as the slider's change listener, so
 * onValueChange runs on each slider change. getLevel, getType and extraValue then expose the
 * current reading through PushObservationInterface.
 */
package be.galsavo.kmi.meteo.gui.views.report;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.gui.fragments.ReportDetailsFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.slider.Slider;

/**
 * This class handle the slider to report certain level of snow coverage with the field on background which followed as the slider value changed
 */
public class SnowCoverView extends LinearLayout implements Slider.OnChangeListener, PushObservationInterface {

    @BindView(R.id.mto_item_report_snow_cover_content_slider_textview)
    protected TextView mSliderTextView;

    @BindView(R.id.mto_item_report_snow_cover_content_slider)
    protected Slider mSlider;

    @BindView(R.id.mto_item_report_snow_cover_content_dynamic_view)
    protected View mDynamicView;

    public SnowCoverView(Context context) {
        this(context, null);
    }

    private void init(@Nullable AttributeSet attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.mto_item_report_details_snow_cover_content, this, true);
        ButterKnife.bind(this);
        // Registered only after binding, because mSlider is null until ButterKnife.bind fills it;
        // nothing in init calls onValueChange, so the layout's own height and label stay until the
        // value first changes.
        mSlider.addOnChangeListener(this);
    }

    public SnowCoverView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public void onValueChange(@NonNull Slider slider, float value, boolean fromUser) {
        // The dynamic view's height grows linearly with the value: value times system screen
        // density divided by 1.6, truncated to whole pixels. For value 50 at density 2.0 that is
        // 50 × 2 / 1.6 = 62.5, stored as 62.
        ViewGroup.LayoutParams layoutParams = mDynamicView.getLayoutParams();
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        layoutParams.height = (int) (value * displayMetrics.density / 1.6);
        mDynamicView.setLayoutParams(layoutParams);

        // Exactly 100 and exactly 0 get their own labels; any other value goes through a format
        // string after rounding, so 37.6 shows as 38.
        if (value == 100) {
            mSliderTextView.setText(R.string.mto_report_snow_cover_thick_layer);
        } else if (value == 0) {
            mSliderTextView.setText(R.string.mto_report_snow_cover_thin_layer);
        } else {
            mSliderTextView.setText(getContext().getResources().getString(R.string.mto_report_snow_cover_layer, Math.round(mSlider.getValue())));
        }
    }

    @Override
    public int getLevel() {
        // Math.round on the float value, so 42.5 reports 43.
        return Math.round(mSlider.getValue());
    }

    @Override
    public int getType() {
        return ReportDetailsFragment.Type.SNOW_COVER.getTypeValue();
    }

    @Override
    public Integer extraValue() {
        return null;
    }

    public SnowCoverView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }
}
