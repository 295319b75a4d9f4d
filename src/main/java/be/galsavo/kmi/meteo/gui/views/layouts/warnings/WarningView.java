/*
 * Shows a single warning as a card: a type icon and title, a period line, a coloured level bar
 * whose drawable and width follow the warning level, and a description that the arrow button
 * expands or collapses. setWarning fills every part from one Warning. The expanded state is not
 * stored separately; it is read back from the visibility of the description container.
 */
package be.galsavo.kmi.meteo.gui.views.layouts.warnings;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.common.models.forecast.Warning;
import be.galsavo.kmi.meteo.common.utils.DateUtils;
import be.galsavo.kmi.meteo.providers.WarningResourceProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

public class WarningView extends LinearLayout {

    @BindView(R.id.mto_item_warning_type_icon_image_view)
    protected ImageView mIconImageView;
    @BindView(R.id.mto_item_warning_title_text_view)
    protected TextView mTitleTextView;
    @BindView(R.id.mto_item_warning_description_container)
    protected View mDescriptionContainer;
    @BindView(R.id.mto_item_warning_description_text_view)
    protected TextView mDescriptionTextView;
    @BindView(R.id.mto_item_warning_date_period_text_view)
    protected TextView mPeriodTextView;
    @BindView(R.id.mto_item_warning_expandable_image_view)
    protected ImageView mExpandableArrowImageView;
    @BindView(R.id.mto_item_warning_warning_level_view)
    protected View mWarningLevelView;

    public WarningView(Context context) {
        this(context, null);
    }

    public WarningView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WarningView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public WarningView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    private void init(@Nullable AttributeSet attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.mto_item_warning, this, true);
        ButterKnife.bind(this);
    }

    /**
     * Visibility is the only record of whether the card is expanded, so the arrow handler and this
     * method always agree.
     */
    private boolean isExpanded() {
        return mDescriptionContainer.getVisibility() == VISIBLE;
    }

    /**
     * Levels 1 to 3 each get their own drawable and bar width; any other value, 0 included, uses
     * the level-0 pair. Example: level 2 sets the bar to the
     * mto_warning_indicator_bar_width_level_2 size and the level-2 shape.
     */
    private void setupWarningLevel(Warning warning) {
        int warningLevelResId;
        int warningWidthResId;
        switch (warning.getWarningLevel().getWarningLevel()) {
            case 3:
                warningLevelResId = R.drawable.mto_shape_warning_level_3;
                warningWidthResId = R.dimen.mto_warning_indicator_bar_width_level_3;
                break;
            case 2:
                warningLevelResId = R.drawable.mto_shape_warning_level_2;
                warningWidthResId = R.dimen.mto_warning_indicator_bar_width_level_2;
                break;
            case 1:
                warningLevelResId = R.drawable.mto_shape_warning_level_1;
                warningWidthResId = R.dimen.mto_warning_indicator_bar_width_level_1;
                break;
            default:
                warningLevelResId = R.drawable.mto_shape_warning_level_0;
                warningWidthResId = R.dimen.mto_warning_indicator_bar_width_level_0;
                break;
        }
        // The width is read from a dimension resource in px and written back through
        // setLayoutParams, so the new width takes effect at the next layout.
        ViewGroup.LayoutParams layoutParams = mWarningLevelView.getLayoutParams();
        layoutParams.width = getResources().getDimensionPixelSize(warningWidthResId);
        mWarningLevelView.setLayoutParams(layoutParams);
        mWarningLevelView.setBackground(getResources().getDrawable(warningLevelResId));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void setWarning(Warning warning) {
        // A null warning leaves the card as it was. Parts whose data is null further down are also
        // left untouched, so a reused card keeps the earlier warning's content there.
        if (warning == null) {
            return;
        }
        if (warning.getWarningType() != null) {
            // A type without localised text gets an empty title, but the icon is still looked up
            // from the type id, level and icon country.
            String warningTypeLabel = (warning.getWarningType().getLocalisedText() == null) ?
                    "" : warning.getWarningType().getLocalisedText().getForecastLocalisedText();
            int warningLevelImageResource =
                    WarningResourceProvider.getInstance().getImageResourceForLevel(
                            warning.getWarningType().getId(), warning.getWarningLevel(), warning.getIconCountry());
            mTitleTextView.setText(warningTypeLabel);
            mIconImageView.setImageResource(warningLevelImageResource);
        }
        if (warning.getLocalisedText() != null) {
            mDescriptionTextView.setText(warning.getLocalisedText().getForecastLocalisedText());
        }
        setupWarningLevel(warning);
        // Set on every call, replacing any earlier listener rather than adding another. Visibility
        // is flipped first, so the arrow check reads the new state: a collapsed card becomes
        // visible and shows the up arrow.
        mExpandableArrowImageView.setOnClickListener(v -> {
            mDescriptionContainer.setVisibility(isExpanded() ? GONE : VISIBLE);
            mExpandableArrowImageView.setImageResource(isExpanded() ? R.drawable.mto_ic_arrow_up_24
                    : R.drawable.mto_ic_arrow_down_24);
        });
        // Both ends are required; the period reads as the printed start, the separator string and
        // the printed end, joined by spaces.
        if (warning.getFromDate() != null && warning.getToDate() != null) {
            final String date = DateUtils.printDateTime(warning.getFromDate(), true, true) + " " +
                    getContext().getString(R.string.mto_date_interval_separator) + " " +
                    DateUtils.printDateTime(warning.getToDate(), true, true);
            mPeriodTextView.setText(date);
        }
    }
}
