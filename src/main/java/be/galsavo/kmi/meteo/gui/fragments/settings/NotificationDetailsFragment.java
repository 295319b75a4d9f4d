/*
 * Builds the settings screen for one notification category. newInstance stores the category in the
 * fragment arguments, and onViewCreated turns each of its items into a widget chosen by item type:
 * a switch, a saved-city list, a time picker, a multi-choice list or a single-choice list. Each
 * widget's switch or dialog callback writes the choice onto the item and into
 * NotificationManager's local catalog through updateLocalCatalog. On Android 13 and later, turning
 * a switch on without notification permission does not save anything yet. The switch and its item
 * are parked in mCurrentItem, and the permission result handler later either saves the value or
 * unchecks the switch.
 */
package be.galsavo.kmi.meteo.gui.fragments.settings;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.common.managers.CityManager;
import be.galsavo.kmi.meteo.common.managers.NotificationManager;
import be.galsavo.kmi.meteo.common.managers.ThemeManager;
import be.galsavo.kmi.meteo.common.models.City;
import be.galsavo.kmi.meteo.common.models.settings.CodedNotificationLanguageLabels;
import be.galsavo.kmi.meteo.common.models.settings.DynamicNotificationCategory;
import be.galsavo.kmi.meteo.common.models.settings.DynamicNotificationCategoryItem;
import be.galsavo.kmi.meteo.gui.activities.BaseActivity;
import be.galsavo.kmi.meteo.gui.fragments.MenuFragment;
import be.galsavo.kmi.meteo.gui.views.widgets.SubLabelPickerView;
import be.galsavo.kmi.meteo.gui.views.widgets.SwitchView;
import be.galsavo.kmi.meteo.gui.views.widgets.TextValueView;
import be.galsavo.kmi.meteo.models.NotificationItemData;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.datetimepicker.time.TimePickerDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class NotificationDetailsFragment extends MenuFragment implements BaseActivity.OnBackPress {

    /**
     * Bundle key under which newInstance stores the category and onViewCreated reads it back.
     */
    private static final String CATEGORY_EXTRA = "CATEGORY_EXTRA";

    @BindView(R.id.mto_notif_main_container)
    protected LinearLayout mMainContainer;
    @BindView(R.id.mto_notif_details_container)
    protected LinearLayout mContainer;
    /**
     * Returned by getScreenTitle. It stays empty unless onViewCreated finds a non-null category.
     */
    private String mTitle = "";
    /**
     * Switch, category id and item of the toggle that is waiting for the permission answer. It is
     * set just before the launcher starts and read in handleRunTimePermission.
     */
    private NotificationItemData mCurrentItem = null;
    /**
     * Registered as a field initializer so that registration happens while the fragment is being
     * constructed. The Activity Result API requires this to happen before the fragment is started.
     */
    private final ActivityResultLauncher<String> requestPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), this::handleRunTimePermission);


    /**
     * Opens a 24-hour picker preset from the item's number value, which the code treats as seconds
     * since midnight. Picking a time converts it back to seconds and stores the result on the
     * item, on the view and in the local catalog.
     */
    private TimePickerDialog createDialog(final DynamicNotificationCategoryItem category, final TextValueView textValueView, final String categoryId) {
        // Whole hours, truncated. For example, 27000 s gives 7.
        int hours = (int) TimeUnit.SECONDS.toHours(category.getNumberUserValue());
        // This remainder is still in seconds: 27000 - 7 * 3600 = 1800. It is turned into minutes
        // below.
        int minutes = (int) (category.getNumberUserValue() - TimeUnit.HOURS.toSeconds(hours));
        // A positive remainder becomes whole minutes, so 1800 s gives 30 and 59 s gives 0. A zero
        // or negative remainder opens the picker at minute 0.
        if (minutes > 0) {
            minutes = (int) TimeUnit.SECONDS.toMinutes(minutes);
        } else {
            minutes = 0;
        }
        TimePickerDialog.OnTimeSetListener onTimeSetListener = (view, hourOfDay, minute) -> {
            // For example, 7:30 gives 25200 + 1800 = 27000 seconds.
            long valueInSecond = TimeUnit.HOURS.toSeconds(hourOfDay) + TimeUnit.MINUTES.toSeconds(minute);
            category.setNumberUserValue(valueInSecond);
            textValueView.setItem(category);
            NotificationManager.getInstance().updateLocalCatalog(categoryId, category, valueInSecond);
        };

        return TimePickerDialog.newInstance(onTimeSetListener, hours, minutes, true);
    }

    /**
     * Multi-choice dialog whose preselected rows come from
     * NotificationManager.getIndicesFor(item). The callback stores the chosen codes on the item as
     * one comma-joined string, and shows the chosen labels on the view.
     */
    private void createListDialogForMultiChoice(final List<String> items, final SubLabelPickerView subLabelPickerView, final DynamicNotificationCategoryItem item, final String categoryId) {
        List<Integer> selectedIndices = NotificationManager.getInstance().getIndicesFor(item);
        final MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                .title(item.getLabel().getTextLocalised())
                .items(items.toArray(new String[items.size()]))
                .itemsCallbackMultiChoice(selectedIndices.toArray(new Integer[selectedIndices.size()]),
                        (dialog1, which, textLabels) -> {
                            List<String> selectedLabels = new ArrayList<>();
                            for (CharSequence textLabel : textLabels) {
                                selectedLabels.add(textLabel.toString());
                            }
                            StringBuilder languageCodes = new StringBuilder();
                            // The indices in which line up with item.getItems(), because
                            // onViewCreated built the shown labels from that list in the same
                            // order.
                            for (Integer index : which) {
                                languageCodes.append(item.getItems().get(index).getCode()).append(",");
                            }
                            String codedList = null;
                            // Removes the trailing comma, so "fr,nl," becomes "fr,nl". With
                            // nothing selected the builder is empty, codedList stays null, and
                            // null is what gets stored.
                            if (languageCodes.length() > 2 && languageCodes.charAt(languageCodes.length() - 1) == ',') {
                                codedList = languageCodes.toString().substring(0, languageCodes.length() - 1);
                            }
                            // Selected labels joined as "A, B".
                            String textValue = joinLabels(selectedLabels);
                            item.setStringUserValue(codedList);
                            subLabelPickerView.setSubLabel(textValue);
                            NotificationManager.getInstance().updateLocalCatalog(categoryId, item, codedList);
                            return false;
                        })
                .positiveText(android.R.string.ok)
                .build();
        dialog.show();
    }

    /**
     * Single-choice dialog over the saved cities. The preselected row is the index
     * NotificationManager finds for the item's stored city id.
     */
    private void createRadioListDialogForCities(final List<String> items, final TextValueView textValueView, final DynamicNotificationCategoryItem category, final String categoryId) {
        NotificationManager notifManager = NotificationManager.getInstance();
        int selectedIndex = notifManager.getIndexForCities(categoryId, category.getId(), category.getStringUserValue());
        final MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                .title(category.getLabel().getTextLocalised())
                .content(category.getExtraLabels() != null ? category.getExtraLabels().getTextLocalised() : "")
                .contentColorRes(R.color.mto_light_text)
                .items(items.toArray(new String[items.size()]))
                .itemsCallbackSingleChoice(selectedIndex, (dialog1, itemView, which, text) -> {
                    // Maps the chosen row back to a city by fetching the saved-city list again.
                    // The list must still be in the same order as the one whose names
                    // onViewCreated passed in.
                    City city = CityManager.getInstance().getSavedCitiesNoCurrentLocation().get(which);
                    category.setStringUserValue(city.getId());
                    textValueView.setItem(category);

                    notifManager.updateLocalCatalog(categoryId, category, city.getId());
                    // Dismisses right after the choice, in addition to autoDismiss(true).
                    dialog1.dismiss();

                    return false;
                })
                .autoDismiss(true)
                .build();
        dialog.show();
    }

    /**
     * Single-choice dialog over the item's coded options. To find the preselected row, the view's
     * current sub-label text is turned back into a code with getCodeByLabel, and that code into an
     * index. This only works if the sub-label shows an option label.
     */
    private void createRadioListDialogWithSubLabel(final List<String> items, final SubLabelPickerView subLabelPickerView, final DynamicNotificationCategoryItem category, final String categoryId) {
        int selectedIndex = NotificationManager.getInstance().getIndexFor(categoryId, category.getId(), NotificationManager.getInstance().getCodeByLabel(category, subLabelPickerView.getSubLabel()));
        final MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                .title(category.getLabel().getTextLocalised())
                .content(category.getExtraLabels() != null ? category.getExtraLabels().getTextLocalised() : "")
                .contentColorRes(R.color.mto_light_text)
                .items(items.toArray(new String[items.size()]))
                .itemsCallbackSingleChoice(selectedIndex, (dialog1, itemView, which, text) -> {
                    // The row index in which matches item.getItems(), because the shown labels
                    // were built from that list in order.
                    category.setStringUserValue(category.getItems().get(which).getCode());
                    subLabelPickerView.setSubLabel(text.toString());

                    NotificationManager.getInstance().updateLocalCatalog(categoryId, category, category.getItems().get(which).getCode());
                    dialog1.dismiss();

                    return false;
                })
                .autoDismiss(true)
                .build();
        dialog.show();
    }

    /**
     * Result callback of requestPermissionLauncher. It relies on mCurrentItem having been set by
     * the toggle listener before launch.
     */
    private void handleRunTimePermission(final boolean isGranted) {
        if (isGranted) {
            // The switch is already checked, so only the catalog is updated, with true.
            NotificationManager.getInstance().updateLocalCatalog(mCurrentItem.getCategoryId(), mCurrentItem.getItem(), Boolean.TRUE);
        } else {
            // Unchecking fires the checked-change listener set in onViewCreated with isChecked
            // false, and that listener stores false in the catalog.
            mCurrentItem.getSwitch().setChecked(false);
        }
    }


    /**
     * Puts the category into the arguments as a Serializable. onViewCreated reads it from there,
     * so creating the fragment any other way leaves it without a category.
     */
    public static NotificationDetailsFragment newInstance(final DynamicNotificationCategory category) {

        Bundle args = new Bundle();
        args.putSerializable(CATEGORY_EXTRA, category);
        NotificationDetailsFragment fragment = new NotificationDetailsFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Joins labels with ", ". ["A", "B", "C"] gives "A, B, C", a single label is returned as is,
     * and an empty list gives "".
     */
    private String joinLabels(final List<String> labels) {
        String labelText = "";
        for (int i = 0; i < labels.size(); i++) {
            String label = labels.get(i);
            if (i != 0) {
                labelText += " ";
            }
            labelText += label;
            if (i != labels.size() - 1) {
                labelText += ",";
            }
        }
        return labelText;
    }


    @Override
    protected void applyTheme(ThemeManager.Theme theme) {
        mMainContainer.setBackgroundResource(theme.getBackgroundColor());
    }

    @Override
    protected String getScreenTitle() {
        return mTitle;
    }

    /**
     * Back closes the whole host activity instead of popping a fragment.
     */
    @Override
    public void onBackPress() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.mto_fragment_notification_warning;
    }

    /**
     * Reads the category from the arguments, sets the title, and adds one widget per category item
     * in list order.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        DynamicNotificationCategory category = (DynamicNotificationCategory) getArguments().getSerializable(CATEGORY_EXTRA);

        // With no category, the screen stays empty and the title stays blank.
        if (category == null) {
            return;
        }
        mTitle = category.getName().getTextLocalised();

        NotificationManager notifManager = NotificationManager.getInstance();

        // Clears earlier rows so that recreating the view does not add duplicates.
        mContainer.removeAllViews();
        for (final DynamicNotificationCategoryItem item : category.getItems()) {
            switch (item.getType()) {
                case TOGGLE: {
                    final SwitchView switchView = new SwitchView(view.getContext());
                    switchView.setItem(item);
                    switchView.getSwitch().setOnCheckedChangeListener((compoundButton, isChecked) -> {
                        // Permission is checked only when turning a switch on, only on API 33 and
                        // later where POST_NOTIFICATIONS is a runtime permission, and only if it
                        // is currently denied. Every other change is saved right away.
                        if (isChecked
                                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                                && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_DENIED) {
                            mCurrentItem = new NotificationItemData(switchView.getSwitch(), category.getId(), item);
                            requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
                        } else {
                            notifManager.updateLocalCatalog(category.getId(), item, isChecked);
                        }
                    });
                    mContainer.addView(switchView);

                    break;
                }
                case LIST_MY_COMMUNE: {
                    final TextValueView cityList = new TextValueView(view.getContext());

                    // The same list backs the id check below, the names shown in the dialog, and
                    // the index lookup in the dialog callback.
                    final List<City> cities = CityManager.getInstance().getSavedCitiesNoCurrentLocation();
                    final List<String> cityIds = new ArrayList<>(cities.size());
                    for (City city : cities) {
                        cityIds.add(city.getId());
                    }

                    // A stored city that is no longer saved gets replaced. For example, a stored
                    // "X" with saved cities [A, B] becomes A, and this is written to the catalog.
                    // With no saved cities the value is set to null on the item only.
                    if (!cityIds.contains(item.getStringUserValue())) {
                        if (cityIds.isEmpty()) {
                            item.setStringUserValue(null);
                        } else {
                            String newValue = cityIds.get(0);
                            notifManager.updateLocalCatalog(category.getId(), item, newValue);
                            item.setStringUserValue(newValue);
                        }
                    }
                    cityList.setItem(item);
                    cityList.setOnClickListener(v -> {
                        // Without saved cities a click does nothing.
                        if (!cities.isEmpty()) {
                            List<String> cityNames = new ArrayList<>(cities.size());
                            for (City city : cities) {
                                cityNames.add(city.getName());
                            }
                            createRadioListDialogForCities(cityNames, cityList, item, category.getId());
                        }
                    });
                    mContainer.addView(cityList);
                    break;
                }
                case TIME_PICKER:
                    final TextValueView timePicker = new TextValueView(view.getContext());
                    timePicker.setItem(item);
                    timePicker.setOnClickListener(v -> {
                        TimePickerDialog dialog = createDialog(item, timePicker, category.getId());
                        // The time picker is shown through the activity's framework fragment
                        // manager under the tag "dialog_from".
                        dialog.show(getActivity().getFragmentManager(), "dialog_from");
                    });
                    mContainer.addView(timePicker);
                    break;
                case MULTIPLE_LIST: {
                    final SubLabelPickerView picker = new SubLabelPickerView(view.getContext());
                    picker.setLabel(item.getLabel().getTextLocalised());

                    picker.setSubLabel(notifManager.getMultipleListByCodes(item), true);

                    picker.setOnClickListener(v -> {
                        // An item with no options ignores clicks.
                        if (item.getItems() == null || item.getItems().isEmpty()) {
                            return;
                        }
                        List<String> items = new ArrayList<>(item.getItems().size());
                        for (CodedNotificationLanguageLabels codedItem : item.getItems()) {
                            items.add(codedItem.getTextLocalised());
                        }
                        createListDialogForMultiChoice(items, picker, item, category.getId());
                    });
                    mContainer.addView(picker);
                    break;
                }
                case LIST: {
                    final SubLabelPickerView picker = new SubLabelPickerView(view.getContext());
                    picker.setLabel(item.getLabel().getTextLocalised());

                    // Shows the label of the stored code. The dialog later maps this text back to a
                    // code through getCodeByLabel.
                    String subLabel = NotificationManager.getInstance().getLabelByCode(item, item.getStringUserValue());
                    // If no label matches the stored code, the raw stored value is shown instead.
                    picker.setSubLabel(subLabel != null ? subLabel : item.getStringUserValue(), false);

                    mContainer.addView(picker);
                    picker.setOnClickListener(v -> {
                        if (item.getItems() == null || item.getItems().isEmpty()) {
                            return;
                        }
                        List<String> items = new ArrayList<>(item.getItems().size());
                        for (CodedNotificationLanguageLabels codedItem : item.getItems()) {
                            items.add(codedItem.getTextLocalised());
                        }
                        createRadioListDialogWithSubLabel(items, picker, item, category.getId());
                    });
                    break;
                }
            }
        }
    }
}
