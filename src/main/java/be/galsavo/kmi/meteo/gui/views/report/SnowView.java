/*
 * Lets the user choose a snow kind on a slider, showing a matching icon and label, with a switch
 * whose state is reported separately. The constructor chain ends in init, which inflates the
 * layout into this view, binds the fields and registers this view as the slider listener. getLevel
 * reports the rounded slider value and extraValue encodes the switch.
 */
package be.galsavo.kmi.meteo.gui.views.report;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.gui.fragments.ReportDetailsFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.slider.Slider;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * This class handle the slider to select snow level report by changing graphic icon + text
 */
public class SnowView extends LinearLayout implements Slider.OnChangeListener, PushObservationInterface {

    @BindView(R.id.mto_item_report_snow_content_slider_textview)
    protected TextView mSliderTextView;

    @BindView(R.id.mto_item_report_snow_content_slider)
    protected Slider mSlider;

    @BindView(R.id.mto_item_report_snow_content_image)
    protected ImageView mImageView;

    @BindView(R.id.mto_item_report_snow_content_switch)
    protected SwitchMaterial  mSwitchView;

    public SnowView(Context context) {
        this(context, null);
    }

    private void init(@Nullable AttributeSet attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.mto_item_report_details_snow_content, this, true);
        ButterKnife.bind(this);
        // Must follow ButterKnife.bind, since mSlider is null before binding.
        mSlider.addOnChangeListener(this);
    }

    public SnowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public void onValueChange(@NonNull Slider slider, float value, boolean fromUser) {
        // Only the values 1 and 2 are matched exactly; every other value, such as 0 or 3, falls
        // through to the graupel icon and text. Each branch sets icon and label together.
        if (value == 1) {
            mImageView.setImageDrawable(AppCompatResources.getDrawable(getContext(), R.drawable.mto_small_snow));
            mSliderTextView.setText((R.string.mto_report_snow_small));
        } else if (value == 2) {
            mImageView.setImageDrawable(AppCompatResources.getDrawable(getContext(), R.drawable.mto_big_snow));
            mSliderTextView.setText((R.string.mto_report_snow_big));
        } else {
            mImageView.setImageDrawable(AppCompatResources.getDrawable(getContext(), R.drawable.mto_graupel));
            mSliderTextView.setText((R.string.mto_report_snow_graupel));
        }
    }

    @Override
    public int getLevel() {
        return Math.round(mSlider.getValue());
    }

    @Override
    public int getType() {
        return ReportDetailsFragment.Type.SNOW.getTypeValue();
    }

    @Override
    public Integer extraValue() {
        // Returns 3 when the switch is on and 2 when it is off, never null, unlike the views in
        // this package that return null here.
        return mSwitchView.isChecked() ? 3 : 2;
    }

    public SnowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }
}
