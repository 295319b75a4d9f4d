/*
 * Lists the weather alerts handed in through the arguments in a vertical list with dividers, and
 * shows an empty view when there are none. newInstance stores the list as a serializable argument.
 * onCreate builds the AlertAdapter from it, so the data is ready before onViewCreated attaches the
 * adapter to the recycler view. Tapping a caption opens that alert's link text through an intent.
 */
package be.galsavo.kmi.meteo.gui.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.common.managers.ThemeManager;
import be.galsavo.kmi.meteo.common.models.Alert;
import be.galsavo.kmi.meteo.gui.adapters.AlertAdapter;
import be.galsavo.kmi.meteo.gui.views.others.DividerItemDecoration;

import butterknife.BindView;

import com.sellevex.toolkit.ui.EmptyRecyclerView;
import com.sellevex.toolkit.utils.IntentUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CountryWarningsFragment extends BaseFragment {

    private static final String ARG_ALERT_LIST = "ARG_ALERT_LIST";
    @BindView(R.id.mto_fragment_alert_container)
    protected View mContainer;
    @BindView(R.id.mto_fragment_alert_empty_view)
    protected View mEmptyView;
    @BindView(R.id.mto_fragment_alert_warning_list)
    protected EmptyRecyclerView mWarningRecycleView;

    private AlertAdapter mAlertAdapter;


    public static CountryWarningsFragment newInstance(List<Alert> alertList) {
        CountryWarningsFragment fragment = new CountryWarningsFragment();
        Bundle args = new Bundle();
        // The cast throws ClassCastException if the given List implementation is not Serializable.
        args.putSerializable(ARG_ALERT_LIST, (Serializable) alertList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.mto_fragment_alert;
    }

    @Override
    protected void applyTheme(ThemeManager.Theme theme) {
        mContainer.setBackgroundResource(theme.getBackgroundColor());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mAlertAdapter = new AlertAdapter();

        mAlertAdapter.setOnCaptionClick(link ->
                startActivity(IntentUtils.openLink(link.getForecastLocalisedText()))
        );
        // Read back as an ArrayList. If the argument is missing, zero selected days are set and
        // null is passed to setData.
        ArrayList alertList = (ArrayList) getArguments().getSerializable(ARG_ALERT_LIST);

        mAlertAdapter.initSelectedDays(alertList == null ? 0 : alertList.size());
        mAlertAdapter.setData(alertList);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mWarningRecycleView.setHasFixedSize(true);
        mWarningRecycleView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mWarningRecycleView.setAdapter(mAlertAdapter);
        mWarningRecycleView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        mWarningRecycleView.setEmptyView(mEmptyView);
        // The list is already filled from the arguments, so the toolbar progress is switched off
        // right away.
        setToolbarProgress(false);
    }

}
