/*
 * Lets the user pick one of four whirlwind kinds by tapping one of four entries, highlighting it
 * and showing a matching picture. init inflates the layout, binds the fields, makes this view the
 * click listener of all four entries and then clicks the first, so a selection exists before the
 * user acts. onClick records selectedId, which getLevel maps to 0 to 3 for the report.
 * showNightIcon is fixed per instance from the theme and chooses dark drawables.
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

public class WhirlwindView extends LinearLayout implements View.OnClickListener, PushObservationInterface {

    @BindView(R.id.mto_item_whirlwind_content1)
    protected ThemeAwareReportEntryConstraintLayout mContent1;

    @BindView(R.id.mto_item_whirlwind_content2)
    protected ThemeAwareReportEntryConstraintLayout mContent2;

    @BindView(R.id.mto_item_whirlwind_content3)
    protected ThemeAwareReportEntryConstraintLayout mContent3;

    @BindView(R.id.mto_item_whirlwind_content4)
    protected ThemeAwareReportEntryConstraintLayout mContent4;

    @BindView(R.id.mto_item_report_whirlwind_content_image)
    protected ImageView mImageView;

    private final boolean showNightIcon = ThemeManager.getInstance().getTheme().resolve() == ThemeManager.Theme.NIGHT;

    /**
     * Id of the last clicked entry; 0 until the first click, which init performs, so after
     * construction it holds the first entry's id.
     */
    @IdRes
    private int selectedId;

    public WhirlwindView(Context context) {
        this(context, null);
    }

    private void init(@Nullable AttributeSet attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.mto_item_report_details_whirlwind_content, this, true);
        ButterKnife.bind(this);
        mContent1.setOnClickListener(this);
        mContent2.setOnClickListener(this);
        mContent3.setOnClickListener(this);
        mContent4.setOnClickListener(this);
        // performClick runs onClick through the listener just set, so it must come after
        // setOnClickListener; it selects entry one and shows its picture.
        mContent1.performClick();
    }

    @Override
    public int getLevel() {
        // Maps the selected entry to its position, so the third entry gives 2; an id that matches
        // no entry gives 0, the same as the first.
        switch (selectedId) {
            case R.id.mto_item_whirlwind_content1: return 0;
            case R.id.mto_item_whirlwind_content2: return 1;
            case R.id.mto_item_whirlwind_content3: return 2;
            case R.id.mto_item_whirlwind_content4: return 3;
        }
        return 0;
    }

    @Override
    public int getType() {
        return ReportDetailsFragment.Type.WHIRLWIND.getTypeValue();
    }

    @Override
    public void onClick(View v) {
        // All four are unfocused first so that only the clicked entry ends up highlighted.
        mContent1.setUnFocused();
        mContent2.setUnFocused();
        mContent3.setUnFocused();
        mContent4.setUnFocused();
        selectedId = v.getId();
        switch (v.getId()) {
            case R.id.mto_item_whirlwind_content1:
                mContent1.setFocused();
                // The first entry uses one drawable in both themes; the other three switch to a
                // dark version when showNightIcon is true.
                mImageView.setImageDrawable(AppCompatResources.getDrawable(getContext(), R.drawable.mto_water_spout));
                break;
            case R.id.mto_item_whirlwind_content2:
                mContent2.setFocused();
                mImageView.setImageDrawable(AppCompatResources.getDrawable(getContext(), showNightIcon ? R.drawable.mto_dust_devil_dark : R.drawable.mto_dust_devil));
                break;
            case R.id.mto_item_whirlwind_content3:
                mContent3.setFocused();
                mImageView.setImageDrawable(AppCompatResources.getDrawable(getContext(), showNightIcon ? R.drawable.mto_funnel_cloud_dark : R.drawable.mto_funnel_cloud));
                break;
            case R.id.mto_item_whirlwind_content4:
                mContent4.setFocused();
                mImageView.setImageDrawable(AppCompatResources.getDrawable(getContext(), showNightIcon ? R.drawable.mto_tornado_dark : R.drawable.mto_tornado));
                break;
        }
    }

    public WhirlwindView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public Integer extraValue() {
        return null;
    }

    public WhirlwindView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }
}
