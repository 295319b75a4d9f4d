/*
 * Offers five optical phenomena as a single-choice picker and reports the chosen one through
 * PushObservationInterface. The constructor inflates the layout into this view, binds the fields,
 * makes this view the click listener of every entry and clicks the first entry. That click runs
 * onClick, which stores the entry's id in selectedId, highlights the entry and shows its picture.
 * getLevel converts the stored id into a position from 0 to 4.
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

public class OpticalPhenomenonView extends LinearLayout
        implements View.OnClickListener, PushObservationInterface {

    @BindView(R.id.mto_item_report_optical_content_image) protected ImageView mImageView;
    @BindView(R.id.mto_item_optical_content1) protected ThemeAwareReportEntryConstraintLayout mContent1;
    @BindView(R.id.mto_item_optical_content2) protected ThemeAwareReportEntryConstraintLayout mContent2;
    @BindView(R.id.mto_item_optical_content3) protected ThemeAwareReportEntryConstraintLayout mContent3;
    @BindView(R.id.mto_item_optical_content4) protected ThemeAwareReportEntryConstraintLayout mContent4;
    @BindView(R.id.mto_item_optical_content5) protected ThemeAwareReportEntryConstraintLayout mContent5;

    /**
     * Starts at 0, which getLevel's default branch maps to 0. Construction replaces it with the
     * first entry's id.
     */
    @IdRes private int selectedId;

    /**
     * This is set before init runs, because field initializers execute right after super()
     * returns. It is read once, so the pictures follow only the theme that was active at
     * construction.
     */
    private final boolean showNightIcon = ThemeManager.getInstance().getTheme().resolve() == ThemeManager.Theme.NIGHT;

    public OpticalPhenomenonView(Context context) {
        this(context, null);
    }

    public OpticalPhenomenonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OpticalPhenomenonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(@Nullable final AttributeSet attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.mto_item_report_details_optical_phenomenon_content, this, true);
        ButterKnife.bind(this);
        mContent1.setOnClickListener(this);
        mContent2.setOnClickListener(this);
        mContent3.setOnClickListener(this);
        mContent4.setOnClickListener(this);
        mContent5.setOnClickListener(this);
        // This call must follow the listener setup, because performClick calls onClick only
        // through a registered listener. This click is what gives the view a highlighted entry and
        // a picture at start.
        mContent1.performClick();// Selected by default
    }

    @Override
    public int getLevel() {
        // Returns the position of the selected entry; for example, the fourth entry's id gives 3.
        // An id not listed here also gives 0.
        switch (selectedId) {
            case R.id.mto_item_optical_content1:
                return 0;
            case R.id.mto_item_optical_content2:
                return 1;
            case R.id.mto_item_optical_content3:
                return 2;
            case R.id.mto_item_optical_content4:
                return 3;
            case R.id.mto_item_optical_content5:
                return 4;
            default:
                return 0;
        }
    }

    @Override
    public int getType() {
        return ReportDetailsFragment.Type.OPTICAL_PHENOMENON.getTypeValue();
    }

    @Override
    public Integer extraValue() {
        return null;
    }

    @Override
    public void onClick(View v) {
        // Unfocusing all five before focusing the clicked one keeps a single entry highlighted.
        mContent1.setUnFocused();
        mContent2.setUnFocused();
        mContent3.setUnFocused();
        mContent4.setUnFocused();
        mContent5.setUnFocused();
        selectedId = v.getId();
        switch(v.getId()) {
            case R.id.mto_item_optical_content1:
                mContent1.setFocused();
                mImageView.setImageDrawable(AppCompatResources.getDrawable(getContext(), showNightIcon ? R.drawable.mto_med_rainbow_dark : R.drawable.mto_med_rainbow));
                break;
            case R.id.mto_item_optical_content2:
                mContent2.setFocused();
                // The second and third entries use the same picture in both themes. The other
                // entries pick a dark variant when showNightIcon is set.
                mImageView.setImageDrawable(AppCompatResources.getDrawable(getContext(), R.drawable.mto_med_sun_ring));
                break;
            case R.id.mto_item_optical_content3:
                mContent3.setFocused();
                mImageView.setImageDrawable(AppCompatResources.getDrawable(getContext(), R.drawable.mto_med_sun_dog));
                break;
            case R.id.mto_item_optical_content4:
                mContent4.setFocused();
                mImageView.setImageDrawable(AppCompatResources.getDrawable(getContext(), showNightIcon ? R.drawable.mto_med_circumzenith_rainbow_dark : R.drawable.mto_med_circumzenith_rainbow));
                break;
            case R.id.mto_item_optical_content5:
                mContent5.setFocused();
                mImageView.setImageDrawable(AppCompatResources.getDrawable(getContext(), showNightIcon ? R.drawable.mto_med_pillar_dark : R.drawable.mto_med_pillar));
                break;
        }
    }
}
