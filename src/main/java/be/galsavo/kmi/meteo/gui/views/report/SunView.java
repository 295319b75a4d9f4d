/*
 * Shows a fixed fair-weather picture for a report entry, taking no user input. init inflates the
 * layout, binds the icon and picks the starry-night or sun drawable once from
 * DayStatusManager.isNight(); the icon is not refreshed afterwards. Reporting is constant: FAIR
 * type, level 0 and a null extra value.
 */
package be.galsavo.kmi.meteo.gui.views.report;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.common.managers.DayStatusManager;
import be.galsavo.kmi.meteo.gui.fragments.ReportDetailsFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Use to report sun status in report details
 */
public class SunView extends LinearLayout implements PushObservationInterface {

    @BindView(R.id.fair_weather_icon)
    protected ImageView mIcon;

    public SunView(Context context) {
        this(context, null);
    }

    private void init(@Nullable AttributeSet attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.mto_item_report_details_sun_content, this, true);
        ButterKnife.bind(this);
        // Runs after binding, because mIcon stays null until ButterKnife.bind fills it.
        updateIcon();
    }

    private void updateIcon() {
        boolean isNight = DayStatusManager.isNight();
        mIcon.setImageDrawable(AppCompatResources.getDrawable(getContext(), isNight ? R.drawable.mto_large_starry_night : R.drawable.mto_large_sun));
    }

    @Override
    public int getType() {
        return ReportDetailsFragment.Type.FAIR.getTypeValue();
    }

    public SunView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public Integer extraValue() {
        return null;
    }

    @Override
    public int getLevel() {
        // Fixed at 0 whatever picture is shown.
        return 0;
    }

    public SunView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }
}
