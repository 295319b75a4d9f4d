/*
 * Lets the user pick a rain intensity on a slider and reports it through PushObservationInterface.
 * The constructor inflates the layout into this view, binds the fields and registers this view as
 * the slider's change listener. onValueChange then swaps the picture and label, while getLevel
 * reads the slider directly.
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

public class RainView extends LinearLayout
        implements Slider.OnChangeListener, PushObservationInterface {

    @BindView(R.id.mto_item_report_rain_content_image) protected ImageView mImageView;
    @BindView(R.id.mto_item_report_rain_content_slider) protected Slider mSlider;
    @BindView(R.id.mto_item_report_rain_content_slider_textview) protected TextView mSliderTextView;

    public RainView(Context context) {
        this(context, null);
    }

    public RainView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RainView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(@Nullable final AttributeSet attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.mto_item_report_details_rain_content, this, true);
        ButterKnife.bind(this);
        // Registering does not report the current value, so nothing in this class sets the picture
        // and label until the value first changes.
        mSlider.addOnChangeListener(this);
    }

    @Override
    public int getLevel() {
        // Rounds the slider value to the nearest integer, so 2.0 gives 2.
        return Math.round(mSlider.getValue());
    }

    @Override
    public int getType() {
        return ReportDetailsFragment.Type.RAIN.getTypeValue();
    }

    @Override
    public Integer extraValue() {
        // Rain reports no extra value, so callers get null.
        return null;
    }

    // Slider.OnChangeListener
    @Override
    public void onValueChange(@NonNull Slider slider, float value, boolean fromUser) {
        // These are exact comparisons: 1 shows rain and 2 shows heavy rain. Every other value,
        // such as 0, shows drizzle.
        if (value == 1f) { mImageView.setImageDrawable(AppCompatResources.getDrawable(getContext(), R.drawable.mto_normal_rain));mSliderTextView.setText(R.string.mto_report_rain_rain); }
        else if (value == 2f) { mImageView.setImageDrawable(AppCompatResources.getDrawable(getContext(), R.drawable.mto_heavy_rain));mSliderTextView.setText(R.string.mto_report_rain_heavy_rain); }
        else { mImageView.setImageDrawable(AppCompatResources.getDrawable(getContext(), R.drawable.mto_small_rain));mSliderTextView.setText(R.string.mto_report_rain_drizzle); }
    }
}
