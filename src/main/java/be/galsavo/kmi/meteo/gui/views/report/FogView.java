/*
 * Presents three fog entries as a single-choice picker and reports the choice through
 * PushObservationInterface. The constructor inflates the layout into this view, binds the fields,
 * makes this view the click listener of each entry and clicks the first entry. That click runs
 * onClick, which stores the entry's id in selectedId, highlights the entry and sets the matching
 * picture. getLevel later turns the stored id into 0, 1 or 2.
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

public class FogView extends LinearLayout
        implements View.OnClickListener, PushObservationInterface {

    @BindView(R.id.mto_item_report_fog_content_image) protected ImageView mImageView;
    @BindView(R.id.mto_item_fog_content1) protected ThemeAwareReportEntryConstraintLayout mContent1;
    @BindView(R.id.mto_item_fog_content2) protected ThemeAwareReportEntryConstraintLayout mContent2;
    @BindView(R.id.mto_item_fog_content3) protected ThemeAwareReportEntryConstraintLayout mContent3;

    /**
     * Id of the last entry clicked. It starts at 0, which getLevel's default branch maps to level
     * 0, and construction replaces it with the first entry's id.
     */
    @IdRes private int selectedId;

    /**
     * Field initializers run right after super() returns and before init, so this value is ready
     * when init clicks the first entry. It is read only once, so a theme change after construction
     * does not swap the pictures.
     */
    private final boolean showNightIcon = ThemeManager.getInstance().getTheme().resolve() == ThemeManager.Theme.NIGHT;

    public FogView(Context context) {
        this(context, null);
    }

    public FogView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FogView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(@Nullable final AttributeSet attrs) {
        // Attaching the layout to this view makes the view the root that ButterKnife.bind
        // searches, so the bind has to come after the inflate.
        LayoutInflater.from(getContext()).inflate(R.layout.mto_item_report_details_fog_content, this, true);
        ButterKnife.bind(this);
        mContent1.setOnClickListener(this);
        mContent2.setOnClickListener(this);
        mContent3.setOnClickListener(this);
        // The listeners must be set before this call, because performClick reaches onClick only
        // through a registered listener. Without them no entry would be highlighted and no picture
        // chosen at start.
        mContent1.performClick();// Selected by default
    }

    @Override
    public int getLevel() {
        // Maps the selected entry to its position. For example, a click on the third entry stores
        // its id, and this method then returns 2.
        switch (selectedId) {
            case R.id.mto_item_fog_content1:
                return 0;
            case R.id.mto_item_fog_content2:
                return 1;
            case R.id.mto_item_fog_content3:
                return 2;
            default:
                return 0;
        }
    }

    @Override
    public int getType() {
        return ReportDetailsFragment.Type.FOG.getTypeValue();
    }

    @Override
    public Integer extraValue() {
        return null;
    }

    @Override
    public void onClick(View v) {
        // Clearing all three first leaves only the clicked entry focused, whatever was selected
        // before.
        mContent1.setUnFocused();
        mContent2.setUnFocused();
        mContent3.setUnFocused();
        selectedId = v.getId();
        switch(v.getId()) {
            case R.id.mto_item_fog_content1:
                mContent1.setFocused();
                mImageView.setImageDrawable(AppCompatResources.getDrawable(getContext(), showNightIcon ? R.drawable.mto_fog_1km_dark : R.drawable.mto_fog_1km));
                break;
            case R.id.mto_item_fog_content2:
                mContent2.setFocused();
                mImageView.setImageDrawable(AppCompatResources.getDrawable(getContext(), showNightIcon ? R.drawable.mto_fog_200m_dark : R.drawable.mto_fog_200m));
                break;
            case R.id.mto_item_fog_content3:
                mContent3.setFocused();
                mImageView.setImageDrawable(AppCompatResources.getDrawable(getContext(), showNightIcon ? R.drawable.mto_fog_50m_dark : R.drawable.mto_fog_50m));
                break;
        }
    }
}
