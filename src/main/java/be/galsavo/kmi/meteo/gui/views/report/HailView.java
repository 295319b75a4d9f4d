/*
 * Lets the user pick a hail size on a slider and set a switch, and reports both through
 * PushObservationInterface. The constructor inflates the layout into this view, binds the fields
 * and registers this view as the slider's change listener. Each value change then swaps the
 * picture and label in onValueChange. getLevel and extraValue read the slider and switch directly
 * when they are asked, so the class keeps no stored state of its own.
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

public class HailView extends LinearLayout
        implements Slider.OnChangeListener, PushObservationInterface {

    @BindView(R.id.mto_item_report_hail_content_image) protected ImageView mImageView;
    @BindView(R.id.mto_item_report_hail_content_slider) protected Slider mSlider;
    @BindView(R.id.mto_item_report_hail_content_slider_textview) protected TextView mSliderTextView;
    @BindView(R.id.mto_item_report_hail_content_switch) protected SwitchMaterial mSwitchView;

    public HailView(Context context) {
        this(context, null);
    }

    public HailView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(@Nullable final AttributeSet attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.mto_item_report_details_hail_content, this, true);
        ButterKnife.bind(this);
        // Adding the listener does not report the current value, so nothing here sets the picture
        // and label until the slider value first changes.
        mSlider.addOnChangeListener(this);
    }

    @Override
    public int getLevel() {
        // Rounds the float slider value to the nearest whole number, so 3.0 gives 3. The value is
        // not checked against any range here.
        return Math.round(mSlider.getValue());
    }

    @Override
    public int getType() {
        return ReportDetailsFragment.Type.HAIL.getTypeValue();
    }

    @Override
    public Integer extraValue() {
        // Turns the switch into 1 when it is checked and 0 otherwise, so this type never returns
        // null, unlike the views that have no extra value.
        return mSwitchView.isChecked() ? 1 : 0;
    }

    // Slider.OnChangeListener
    @Override
    public void onValueChange(@NonNull Slider slider, float value, boolean fromUser) {
        // Compares the value exactly with each whole number from 1 to 8, and each has its own
        // picture and label. Any other value, such as 0, falls to the last branch and shows the
        // smaller-than-pea picture and text.
        if (value == 1f) { mImageView.setImageDrawable(AppCompatResources.getDrawable(getContext(), R.drawable.mto_pea));mSliderTextView.setText(R.string.mto_report_hail_like_pea); }
        else if (value == 2f) { mImageView.setImageDrawable(AppCompatResources.getDrawable(getContext(), R.drawable.mto_cherry));mSliderTextView.setText(R.string.mto_report_hail_like_cherry); }
        else if (value == 3f) { mImageView.setImageDrawable(AppCompatResources.getDrawable(getContext(), R.drawable.mto_walnut));mSliderTextView.setText(R.string.mto_report_hail_like_walnut); }
        else if (value == 4f) { mImageView.setImageDrawable(AppCompatResources.getDrawable(getContext(), R.drawable.mto_pingpong));mSliderTextView.setText(R.string.mto_report_hail_like_ping_pong_ball); }
        else if (value == 5f) { mImageView.setImageDrawable(AppCompatResources.getDrawable(getContext(), R.drawable.mto_egg));mSliderTextView.setText(R.string.mto_report_hail_like_small_egg); }
        else if (value == 6f) { mImageView.setImageDrawable(AppCompatResources.getDrawable(getContext(), R.drawable.mto_snooker));mSliderTextView.setText(R.string.mto_report_hail_like_snooker_ball); }
        else if (value == 7f) { mImageView.setImageDrawable(AppCompatResources.getDrawable(getContext(), R.drawable.mto_tennis));mSliderTextView.setText(R.string.mto_report_hail_like_tennis_ball); }
        else if (value == 8f) { mImageView.setImageDrawable(AppCompatResources.getDrawable(getContext(), R.drawable.mto_apple));mSliderTextView.setText(R.string.mto_report_hail_like_big_apple); }
        else { mImageView.setImageDrawable(AppCompatResources.getDrawable(getContext(), R.drawable.mto_smaller_pea));mSliderTextView.setText(R.string.mto_report_hail_smaller_than_pea); }
    }
}
