/*
 * Lets the user report one of three flood situations, the third being indoor flooding with a water
 * level chosen on a slider. Selecting an entry by click, or by touching the slider for the third
 * entry, stores its id in selectedId, highlights it alone and sets the matching illustration. A
 * water overlay is shown only for the third entry. Slider changes animate that overlay and update
 * the caption text. getLevel returns 0 or 1 for the first two entries, or the rounded slider value
 * plus 2 for the third. The type is always FLOOD and there is never an extra value.
 */
package be.galsavo.kmi.meteo.gui.views.report;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.common.managers.ThemeManager;
import be.galsavo.kmi.meteo.gui.fragments.ReportDetailsFragment;
import be.galsavo.kmi.meteo.gui.views.widgets.ThemeAwareReportEntryConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.slider.Slider;
import com.sellevex.toolkit.utils.ConverterUtils;

public class FloodView extends LinearLayout implements View.OnClickListener, Slider.OnChangeListener, View.OnTouchListener, PushObservationInterface {

    @BindView(R.id.mto_item_report_flood_content_image)
    protected ImageView mImageView;
    @BindView(R.id.mto_item_report_flood_indoor_content_image_bg)
    protected ImageView mWaterLevelImageView;
    @BindView(R.id.mto_item_flood_content1)
    protected ThemeAwareReportEntryConstraintLayout mContent1;
    @BindView(R.id.mto_item_flood_content2)
    protected ThemeAwareReportEntryConstraintLayout mContent2;
    @BindView(R.id.mto_item_flood_content3)
    protected ThemeAwareReportEntryConstraintLayout mContent3;
    @BindView(R.id.mto_item_report_flood_content_slider_textview)
    protected TextView mSliderTextView;
    @BindView(R.id.mto_item_report_flood_content_slider)
    protected Slider mSlider;

    /**
     * Id of the currently selected entry. It is set by onClick and by onTouch on the slider.
     */
    @IdRes
    private int selectedId;

    /**
     * Decided once per instance, before init runs, so the first simulated click already picks day
     * or night drawables.
     */
    private final boolean showNightIcon = ThemeManager.getInstance().getTheme().resolve() == ThemeManager.Theme.NIGHT;

    public FloodView(Context context) {
        this(context, null);
    }

    public FloodView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloodView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Moves the water overlay to a position derived from the slider step, over 750 ms on both axes
     * at once. The value is negated, then x = 20 + 40·(−v) and y = 50 + 25·(−v) go through
     * ConverterUtils.px2Dp. For example, step 0 gives 20 and 50, step 1 gives −20 and 25, and step
     * 2 gives −60 and 0, so a higher level moves the overlay left and up.
     */
    private void animateWater(int value) {
        value = -value;

        ObjectAnimator.ofFloat(mWaterLevelImageView, "translationX", ConverterUtils.px2Dp(getContext(), 20 + (40 * value))).setDuration(750).start();
        ObjectAnimator.ofFloat(mWaterLevelImageView, "translationY", ConverterUtils.px2Dp(getContext(), 50 + (25 * value))).setDuration(750).start();
    }

    private void init(@Nullable AttributeSet attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.mto_item_report_details_flood_content, this, true);
        ButterKnife.bind(this);
        // Starts the caption with the low label, the same text onValueChange shows for value 0.
        mSliderTextView.setText(getResources().getString(R.string.mto_report_flood_house2, getResources().getString(R.string.mto_report_flood_indoor_low)));
        mSlider.addOnChangeListener(this);
        mContent1.setOnClickListener(this);
        mContent2.setOnClickListener(this);
        mContent3.setOnClickListener(this);
        // The touch listener makes dragging the slider also select the indoor entry; see onTouch.
        mSlider.setOnTouchListener(this);
        // Runs after the listeners are registered, so entry 1 is selected and the overlay hidden
        // when construction ends.
        mContent1.performClick();
    }

    @Override
    public int getLevel() {
        switch (selectedId) {
            case R.id.mto_item_flood_content1:
                return 0;
            case R.id.mto_item_flood_content2:
                return 1;
            case R.id.mto_item_flood_content3:
                // The indoor level depends on the slider, for example a slider value of 1.0 gives
                // 1 + 2 = 3.
                return Math.round(mSlider.getValue()) + 2;
            default:
                return 0;
        }
    }

    @Override
    public int getType() {
        return ReportDetailsFragment.Type.FLOOD.getTypeValue();
    }

    @Override
    public Integer extraValue() {
        return null;
    }

    @Override
    public void onClick(View view) {
        mContent1.setUnFocused();
        mContent2.setUnFocused();
        mContent3.setUnFocused();
        selectedId = view.getId();
        switch (view.getId()) {
            case R.id.mto_item_flood_content1:
                // The water overlay belongs only to the indoor illustration, so it is hidden for
                // the road and field entries.
                mWaterLevelImageView.setVisibility(INVISIBLE);
                mContent1.setFocused();
                mImageView.setImageDrawable(AppCompatResources.getDrawable(getContext(), showNightIcon ? R.drawable.mto_med_flood_road_dark : R.drawable.mto_med_flood_road));
                break;
            case R.id.mto_item_flood_content2:
                mWaterLevelImageView.setVisibility(INVISIBLE);
                mContent2.setFocused();
                mImageView.setImageDrawable(AppCompatResources.getDrawable(getContext(), showNightIcon ? R.drawable.mto_med_flood_field_dark : R.drawable.mto_med_flood_field));
                break;
            case R.id.mto_item_flood_content3:
                mContent3.setFocused();
                mImageView.setImageDrawable(AppCompatResources.getDrawable(getContext(), showNightIcon ? R.drawable.mto_med_flood_house_details_dark : R.drawable.mto_med_flood_house_details));
                mWaterLevelImageView.setVisibility(VISIBLE);
                break;
        }

    }

    @Override
    public void onValueChange(@NonNull Slider slider, float value, boolean fromUser) {
        // The overlay animation uses the slider's current value, rounded to a whole step.
        animateWater(Math.round(mSlider.getValue()));
        // The label is chosen by exact comparison: 0 gives low, 1 gives medium, and any other
        // value, such as 2 or a fractional 0.5, gives high.
        if (value == 0) {
            mSliderTextView.setText(getResources().getString(R.string.mto_report_flood_house2, getResources().getString(R.string.mto_report_flood_indoor_low)));

        } else if (value == 1) {
            mSliderTextView.setText(getResources().getString(R.string.mto_report_flood_house2, getResources().getString(R.string.mto_report_flood_indoor_medium)));
        } else {
            mSliderTextView.setText(getResources().getString(R.string.mto_report_flood_house2, getResources().getString(R.string.mto_report_flood_indoor_high)));
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Runs on every touch event on the slider, including each move, and re-applies the indoor
        // selection each time.
        mContent1.setUnFocused();
        mContent2.setUnFocused();
        mContent3.setUnFocused();
        if (view.getId() == R.id.mto_item_report_flood_content_slider) {
            // Touching the slider selects the indoor flood entry
            selectedId = R.id.mto_item_flood_content3;
            mContent3.setFocused();
            mImageView.setImageDrawable(AppCompatResources.getDrawable(getContext(), showNightIcon ? R.drawable.mto_med_flood_house_details_dark : R.drawable.mto_med_flood_house_details));
            mWaterLevelImageView.setVisibility(VISIBLE);
        }

        // Returning false leaves the event unconsumed, so the slider still handles the drag and
        // changes its value.
        return false;
    }
}
