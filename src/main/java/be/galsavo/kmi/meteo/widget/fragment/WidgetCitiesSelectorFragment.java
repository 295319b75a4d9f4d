/*
 * Lets the user choose which saved city a newly placed home-screen widget should show, then
 * registers the widget and reports success to the hosting activity. onCreate reads the host widget
 * id and widget type from the arguments and fills a list adapter with saved cities other than the
 * current location; onViewCreated then opens a dialog over that adapter. The dialog's neutral
 * button launches city search, and onActivityResult adds the chosen city, reloads the adapter and
 * reopens the dialog. Picking a city creates the AppWidget, stores and refreshes it, sets
 * RESULT_OK with the widget id and finishes the activity; cancelling finishes without setting a
 * result here.
 */
package be.galsavo.kmi.meteo.widget.fragment;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.common.managers.CityManager;
import be.galsavo.kmi.meteo.common.managers.ThemeManager;
import be.galsavo.kmi.meteo.common.models.City;
import be.galsavo.kmi.meteo.gui.activities.SearchCitiesActivity;
import be.galsavo.kmi.meteo.gui.fragments.BaseFragment;
import be.galsavo.kmi.meteo.gui.fragments.SearchCitiesFragment;
import be.galsavo.kmi.meteo.widget.WidgetManager;
import be.galsavo.kmi.meteo.widget.model.AppWidget;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sellevex.toolkit.adapters.BaseListViewAdapter;

public class WidgetCitiesSelectorFragment extends BaseFragment {

    private static final String ARG_WIDGET_ID = "arg_widget_id";
    private static final String ARG_WIDGET_TYPE = "arg_is_type";

    private int mAppWidgetId;
    private AppWidget.Type mWidgetType;
    private MaterialDialog mDialog;
    private BaseListViewAdapter<City> mAdapter;

    /**
     * The type is stored by enum name because Bundle has no enum slot; onCreate turns it back with
     * valueOf.
     */
    public static WidgetCitiesSelectorFragment newInstance(int appWidgetId, AppWidget.Type type) {
        Bundle args = new Bundle();
        args.putInt(ARG_WIDGET_ID, appWidgetId);
        args.putString(ARG_WIDGET_TYPE, type.name());
        WidgetCitiesSelectorFragment fragment = new WidgetCitiesSelectorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void applyTheme(ThemeManager.Theme theme) {
        View view = getView();
        view.findViewById(R.id.mto_cities_selector_container).setBackgroundResource(theme.getBackgroundColor());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.mto_fragment_cities_selector;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // On RESULT_OK the returned city is added only if it is not already saved, which avoids
        // duplicates. Whatever the result, the adapter is reloaded and the dialog shown again,
        // because the search flow replaced it and the user still has to pick a city.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            City city = data.getParcelableExtra(SearchCitiesFragment.CITY);
            if (city != null && !CityManager.getInstance().hasCity(city)) {
                CityManager.getInstance().addCity(city);
            }
        }
        mAdapter.setData(CityManager.getInstance().getSavedCitiesNoCurrentLocation());
        showDialog();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the argument is absent the id falls back to AppWidgetManager.INVALID_APPWIDGET_ID;
        // valueOf throws when the stored name matches no Type constant.
        mAppWidgetId = getArguments().getInt(ARG_WIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        mWidgetType = AppWidget.Type.valueOf(getArguments().getString(ARG_WIDGET_TYPE));


        mAdapter = new BaseListViewAdapter<City>() {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Each row is inflated fresh on every call and convertView is not reused; the
                // layout's root must be a TextView for the cast to hold.
                TextView view = (TextView) LayoutInflater.from(WidgetCitiesSelectorFragment.this.getContext()).inflate(R.layout.mto_item_city_selector, parent, false);

                view.setText(getItem(position).getName());
                return view;
            }

            @Override
            public long getItemId(int position) {
                // Ids are positions, so the id of a row changes when the list is reloaded with a
                // different order.
                return position;
            }
        };

        mAdapter.setData(CityManager.getInstance().getSavedCitiesNoCurrentLocation());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showDialog();
    }

    private void showDialog() {
        // Dismissing the previous dialog first keeps only one selector on screen when showDialog
        // runs again after returning from search.
        if (mDialog != null) {
            mDialog.dismiss();
        }

        mDialog = new MaterialDialog.Builder(getActivity())
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onNeutral(MaterialDialog dialog) {
                        super.onNeutral(dialog);
                        // Request code 0 is not checked in onActivityResult, so any result
                        // returned to this fragment reloads and reshows the list.
                        startActivityForResult(SearchCitiesActivity
                                .createIntent(getActivity(), true, false), 0);
                    }
                }).adapter(mAdapter, new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        // Order matters: the widget is saved and refreshed before the result is
                        // set and the activity finished, so the host sees RESULT_OK only for a
                        // widget that already has a city.
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                        City city = mAdapter.getItem(which);
                        updateWidget(city);
                        updateActivityResult();
                        getActivity().finish();
                    }
                })
                .cancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // getActivity can be null if the fragment is already detached when the
                        // cancel arrives, hence the check before finishing.
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }
                })
                .neutralText(getContext().getString(R.string.mto_app_widget_notification_add_city).toUpperCase())
                .neutralColorRes(R.color.mto_white)
                .forceStacking(true)
                .title(R.string.mto_app_widget_city_selector_alert_title)
                .alwaysCallSingleChoiceCallback()
                .cancelable(true)
                .build();

        mDialog.show();
    }

    private void updateActivityResult() {
        // The result carries the host's widget id under EXTRA_APPWIDGET_ID, the extra Android
        // expects back from a widget configuration activity before it keeps the widget.
        Intent result = new Intent();
        result.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, mAppWidgetId);
        getActivity().setResult(Activity.RESULT_OK, result);
    }

    private void updateWidget(City city) {
        // Unlike pinning from the bottom sheet, this widget keeps the id the system assigned, so
        // it can be found again by that id.
        AppWidget appWidget = AppWidget.create(mAppWidgetId, mWidgetType, city.getId());
        WidgetManager.getInstance().addWidget(appWidget);
        WidgetManager.getInstance().refreshWidget(appWidget);
    }
}
