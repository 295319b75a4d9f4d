/*
 * Lists notification categories as tappable rows, each opening NotificationDetailsActivity for its
 * category. Categories come from NotificationManager's current configuration. If there are none,
 * retry posts a catalog request on the Otto bus and shows the loading child of the ViewAnimator.
 * The bus subscribers then switch to content or error depending on which event arrives. Whenever
 * the view is destroyed, the configuration is sent to the server.
 */
package be.galsavo.kmi.meteo.gui.fragments.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ViewAnimator;

import androidx.annotation.Nullable;

import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.common.bus.BusProvider;
import be.galsavo.kmi.meteo.common.managers.NotificationManager;
import be.galsavo.kmi.meteo.common.managers.ThemeManager;
import be.galsavo.kmi.meteo.common.managers.analytics.AnalyticsManager;
import be.galsavo.kmi.meteo.common.models.settings.DynamicNotificationCatalog;
import be.galsavo.kmi.meteo.common.models.settings.DynamicNotificationCatalogRequest;
import be.galsavo.kmi.meteo.common.models.settings.DynamicNotificationCategory;
import be.galsavo.kmi.meteo.common.models.settings.GetNotificationError;
import be.galsavo.kmi.meteo.gui.activities.settings.NotificationDetailsActivity;
import be.galsavo.kmi.meteo.gui.fragments.MenuFragment;
import be.galsavo.kmi.meteo.gui.views.widgets.PickerView;

import butterknife.BindView;

import com.squareup.otto.Subscribe;

import java.util.List;

public class NotificationFragment extends MenuFragment {

    /**
     * Indexes of the ViewAnimator's children. They must match the child order in the layout.
     */
    private static final int LOADING_CHILD = 0;
    private static final int CONTENT_CHILD = 1;
    private static final int ERROR_CHILD = 2;


    @BindView(R.id.picker_view_container)
    protected LinearLayout mPickerContainer;
    @BindView(R.id.notif_retry_button)
    protected Button mRetryButton;
    @BindView(R.id.notif_view_switcher)
    protected ViewAnimator mSwitcher;
    @BindView(R.id.notif_view_container)
    protected View mContainer;

    /**
     * Rebuilds the category rows. It does nothing once the fragment is detached, because the
     * activity is needed for both the views and the intents.
     */
    private void drawView(final List<DynamicNotificationCategory> categories) {
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        mPickerContainer.removeAllViews();
        for (final DynamicNotificationCategory category : categories) {
            final PickerView picker = new PickerView(activity);
            picker.setTextLabel(category.getName().getTextLocalised());
            picker.setOnClickListener(v -> {
                final Intent intent = NotificationDetailsActivity.createIntent(activity, category);
                activity.startActivity(intent);
            });

            mPickerContainer.addView(picker);
        }
    }

    public static NotificationFragment newInstance() {

        Bundle args = new Bundle();
        NotificationFragment fragment = new NotificationFragment();
        fragment.setArguments(args);

        return fragment;
    }

    private void retry() {
        // A catalog request needs the device id. Without it the error child is shown at once, and
        // the retry button can try again later.
        String deviceId = NotificationManager.getInstance().getCurrentNotificationConfiguration().getDeviceId();
        if (deviceId != null) {
            mSwitcher.setDisplayedChild(LOADING_CHILD);
            BusProvider.getBus().post(new DynamicNotificationCatalogRequest(deviceId));
        } else {
            mSwitcher.setDisplayedChild(ERROR_CHILD);
        }
    }

    @Override
    protected void applyTheme(ThemeManager.Theme theme) {
        mContainer.setBackgroundResource(theme.getBackgroundColor());
    }

    @Override
    protected String getScreenTitle() {
        return getString(R.string.mto_settings_notifications);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Sends the edited configuration to the server each time this view is torn down, before
        // the base class cleanup.
        NotificationManager.getInstance().updateNotificationToServer();
        super.onDestroyView();
    }

    @Subscribe
    public void onNotificationCatalogError(GetNotificationError error) {
        mSwitcher.setDisplayedChild(ERROR_CHILD);
    }

    @Subscribe
    public void onNotificationCatalogFetched(final DynamicNotificationCatalog catalog) {
        // Both a null catalog and a catalog with no categories count as a failure.
        if (catalog == null || catalog.getCategories().isEmpty()) {
            mSwitcher.setDisplayedChild(ERROR_CHILD);
        } else {
            drawView(catalog.getCategories());
            mSwitcher.setDisplayedChild(CONTENT_CHILD);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.mto_fragment_notification;
    }

    @Override
    public void onResume() {
        super.onResume();

        AnalyticsManager.getInstance().sendScreenHit("setting_notification");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Content is shown first. retry switches to loading or error only when no cached
        // categories exist.
        mSwitcher.setDisplayedChild(CONTENT_CHILD);
        mRetryButton.setOnClickListener(v -> {
            retry();
        });
        List<DynamicNotificationCategory> categories = NotificationManager.getInstance().getCurrentNotificationConfiguration().getCategories();
        // Cached categories are drawn without any request. Only a null or empty list triggers a
        // fetch.
        if (categories == null || categories.isEmpty()) {
            retry();
        } else {
            drawView(categories);
        }
    }
}
