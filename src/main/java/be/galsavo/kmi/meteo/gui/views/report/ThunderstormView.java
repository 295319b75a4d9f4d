/*
 * Lets the user pick a thunderstorm stage on a slider, showing a matching icon and label. The
 * three-argument constructor sets showNightIcon right after super, then init inflates, binds,
 * registers the slider listener and shows the default thunder-only state. onValueChange later
 * swaps icon and text for each value, and getLevel reports the rounded slider value.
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
import be.galsavo.kmi.meteo.common.managers.ThemeManager;
import be.galsavo.kmi.meteo.gui.fragments.ReportDetailsFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.slider.Slider;

public class ThunderstormView extends LinearLayout implements Slider.OnChangeListener, PushObservationInterface {

    @BindView(R.id.mto_item_report_thunderstorm_content_slider_textview)
    protected TextView mSliderTextView;

    @BindView(R.id.mto_item_report_thunderstorm_content_slider)
    protected Slider mSlider;

    @BindView(R.id.mto_item_report_thunderstorm_content_image)
    protected ImageView mImageView;

    /**
     * Read from ThemeManager once per instance, so a later theme change does not alter an existing
     * view's icons; as a field initializer it is set before init runs, which setDefaultView
     * depends on.
     */
    private final boolean showNightIcon = ThemeManager.getInstance().getTheme().resolve() == ThemeManager.Theme.NIGHT;

    public ThunderstormView(Context context) {
        this(context, null);
    }

    private void init(@Nullable AttributeSet attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.mto_item_report_details_thunderstorm_content, this, true);
        ButterKnife.bind(this);
        mSlider.addOnChangeListener(this);
        // Shows the thunder-only state at once, since nothing in init calls onValueChange to set
        // it.
        setDefaultView();
    }

    private void setDefaultView() {
        mImageView.setImageDrawable(AppCompatResources.getDrawable(getContext(), showNightIcon ? R.drawable.mto_only_thunder_dark : R.drawable.mto_only_thunder));
        mSliderTextView.setText((R.string.mto_report_thunderstorm_only_thunder));
    }

    public ThunderstormView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public void onValueChange(@NonNull Slider slider, float value, boolean fromUser) {
        // Only 1 and 2 are matched exactly; 0 and every other value fall back to the thunder-only
        // default, the same state shown at construction.
        if (value == 1) {
            mImageView.setImageDrawable(AppCompatResources.getDrawable(getContext(), showNightIcon ? R.drawable.mto_lightening_far_away_dark : R.drawable.mto_lightening_far_away));
            mSliderTextView.setText((R.string.mto_report_thunderstorm_lightning_far_away));
        } else if (value == 2) {
            mImageView.setImageDrawable(AppCompatResources.getDrawable(getContext(), showNightIcon ? R.drawable.mto_lightening_close_dark : R.drawable.mto_lightening_close));
            mSliderTextView.setText((R.string.mto_report_thunderstorm_lightning_closeby));
        } else {
            setDefaultView();
        }
    }

    @Override
    public int getLevel() {
        // Rounds the float slider value, so 1.4 gives 1.
        return Math.round(mSlider.getValue());
    }

    @Override
    public int getType() {
        return ReportDetailsFragment.Type.THUNDER.getTypeValue();
    }

    @Override
    public Integer extraValue() {
        return null;
    }

    public ThunderstormView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }
}
