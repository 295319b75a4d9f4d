/*
 * Shows the overcast content, which has no choices, and reports a fixed observation: level 0, no
 * extra value and the overcast type. The constructor only inflates the layout into this view and
 * calls ButterKnife.bind, which has no annotated fields to fill in this class.
 */
package be.galsavo.kmi.meteo.gui.views.report;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.gui.fragments.ReportDetailsFragment;

import butterknife.ButterKnife;

public class OvercastView extends LinearLayout
        implements PushObservationInterface {

    public OvercastView(Context context) {
        this(context, null);
    }

    public OvercastView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OvercastView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(@Nullable final AttributeSet attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.mto_item_report_details_overcast_content, this, true);
        ButterKnife.bind(this);
    }

    @Override
    public int getLevel() {
        // Always 0, since the view has no input that could change the level.
        return 0;
    }

    @Override
    public Integer extraValue() {
        return null;
    }

    @Override
    public int getType() {
        return ReportDetailsFragment.Type.OVERCAST.getTypeValue();
    }
}
