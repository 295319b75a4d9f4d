/*
 * Shows four road-condition entries of which only one is selected at a time, and reports that
 * choice as a push observation. A click on an entry stores its view id in selectedId, highlights
 * that entry alone and swaps the illustration for a day or night variant. getLevel turns the
 * stored id into a level from 0 to 3. getType always returns the road-bad-conditions type and
 * extraValue always returns null. init inflates and binds the layout, registers this view as the
 * click listener of all four entries and then clicks the first one, so an entry is selected from
 * construction onward.
 */
package be.galsavo.kmi.meteo.gui.views.report;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.common.managers.ThemeManager;
import be.galsavo.kmi.meteo.gui.fragments.ReportDetailsFragment;
import be.galsavo.kmi.meteo.gui.views.widgets.ThemeAwareReportEntryConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

public class BadConditionsView extends LinearLayout implements View.OnClickListener, PushObservationInterface {
    @BindView(R.id.mto_item_bad_condtions_content1)
    protected ThemeAwareReportEntryConstraintLayout mContent1;
    @BindView(R.id.mto_item_bad_condtions_content2)
    protected ThemeAwareReportEntryConstraintLayout mContent2;
    @BindView(R.id.mto_item_bad_condtions_content3)
    protected ThemeAwareReportEntryConstraintLayout mContent3;
    @BindView(R.id.mto_item_bad_condtions_content4)
    protected ThemeAwareReportEntryConstraintLayout mContent4;
    @BindView(R.id.mto_item_report_bad_conditions_content_image)
    protected ImageView mImageView;
    /**
     * Holds the id of the entry clicked last. It is zero only until init's simulated click sets
     * it.
     */
    @IdRes
    private int selectedId;
    /**
     * Read once per instance from the current theme. Field initializers run after the superclass
     * constructor and before init, so the value is ready when the first simulated click uses it; a
     * theme change made later does not update it.
     */
    private final boolean showNightIcon = ThemeManager.getInstance().getTheme().resolve() == ThemeManager.Theme.NIGHT;

    public BadConditionsView(Context context) {
        // Both shorter constructors end in the three-argument one, with null attributes and
        // default style 0.
        this(context, null);
    }

    public BadConditionsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BadConditionsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(@Nullable AttributeSet attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.mto_item_report_details_bad_conditions_content, this, true);
        // Binding has to follow inflation, because the entry and image views exist only once the
        // layout has been added to this view.
        ButterKnife.bind(this);
        mContent1.setOnClickListener(this);
        mContent2.setOnClickListener(this);
        mContent3.setOnClickListener(this);
        mContent4.setOnClickListener(this);
        // Must come after the listeners are set, because only then does the simulated click reach
        // onClick and select entry 1 with its ice illustration.
        mContent1.performClick();
    }

    @Override
    public int getLevel() {
        // Maps the selected entry id to a level, for example entry 3 gives 2. An unset or unknown
        // id falls back to level 0, the same as entry 1.
        switch (selectedId) {
            case R.id.mto_item_bad_condtions_content1:
                return 0;
            case R.id.mto_item_bad_condtions_content2:
                return 1;
            case R.id.mto_item_bad_condtions_content3:
                return 2;
            case R.id.mto_item_bad_condtions_content4:
                return 3;
            default:
                return 0;
        }
    }

    @Override
    public int getType() {
        return ReportDetailsFragment.Type.ROAD_BAD_CONDITIONS.getTypeValue();
    }

    @Override
    public Integer extraValue() {
        return null;
    }

    @Override
    public void onClick(View view) {
        // Every entry is unfocused first, so exactly one stays highlighted after the switch below
        // refocuses the clicked one.
        mContent1.setUnFocused();
        mContent2.setUnFocused();
        mContent3.setUnFocused();
        mContent4.setUnFocused();
        // The id is stored even when it matches no case; getLevel then reports 0 and the
        // illustration stays as it was.
        selectedId = view.getId();
        switch (view.getId()) {
            case R.id.mto_item_bad_condtions_content1:
                mContent1.setFocused();
                mImageView.setImageDrawable(AppCompatResources.getDrawable(getContext(), showNightIcon ? R.drawable.mto_road_ice_dark : R.drawable.mto_road_ice));
                break;
            case R.id.mto_item_bad_condtions_content2:
                mContent2.setFocused();
                mImageView.setImageDrawable(AppCompatResources.getDrawable(getContext(), showNightIcon ? R.drawable.mto_road_snow_dark : R.drawable.mto_road_snow));
                break;
            case R.id.mto_item_bad_condtions_content3:
                mContent3.setFocused();
                mImageView.setImageDrawable(AppCompatResources.getDrawable(getContext(), showNightIcon ? R.drawable.mto_road_aquaplaning_dark : R.drawable.mto_road_aquaplaning));
                break;
            case R.id.mto_item_bad_condtions_content4:
                mContent4.setFocused();
                mImageView.setImageDrawable(AppCompatResources.getDrawable(getContext(), showNightIcon ? R.drawable.mto_road_bad_visibility_dark : R.drawable.mto_road_bad_visibility));
                break;
        }

    }
}
