/*
 * Keeps the user's notification settings and the device push token, and shows local notifications.
 * A remote catalog of categories and items arrives over the event bus and seeds the local copy
 * that the user edits through updateLocalCatalog. updateNotificationToServer turns the local copy
 * into a request body of typed settings, push token, language and a mobile services name, and
 * posts it on the bus. The index and label helpers map stored values to list positions and
 * localised texts for the settings screens. initialize must run first: it creates the notification
 * channel and subscribes the instance to the bus.
 */
package be.galsavo.kmi.meteo.common.managers;

import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import be.galsavo.kmi.meteo.common.R;
import be.galsavo.kmi.meteo.common.bus.BusProvider;
import be.galsavo.kmi.meteo.common.bus.events.EventPushToken;
import be.galsavo.kmi.meteo.common.bus.events.network.EventPostPushInfo;
import be.galsavo.kmi.meteo.common.managers.generals.UserLocaleManager;
import be.galsavo.kmi.meteo.common.models.City;
import be.galsavo.kmi.meteo.common.models.MobileServicesType;
import be.galsavo.kmi.meteo.common.models.settings.BooleanPostNotificationSetting;
import be.galsavo.kmi.meteo.common.models.settings.CodedNotificationLanguageLabels;
import be.galsavo.kmi.meteo.common.models.settings.DynamicNotificationCatalog;
import be.galsavo.kmi.meteo.common.models.settings.DynamicNotificationCatalogRequest;
import be.galsavo.kmi.meteo.common.models.settings.DynamicNotificationCategory;
import be.galsavo.kmi.meteo.common.models.settings.DynamicNotificationCategoryItem;
import be.galsavo.kmi.meteo.common.models.settings.NumberPostNotificationSetting;
import be.galsavo.kmi.meteo.common.models.settings.PostNotificationSetting;
import be.galsavo.kmi.meteo.common.models.settings.PostNotificationSettings;
import be.galsavo.kmi.meteo.common.models.settings.PostNotificationSettingsBody;
import be.galsavo.kmi.meteo.common.models.settings.StringPostNotificationSetting;

import com.sellevex.toolkit.ui.AppContext;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * A single shared instance is reached through getInstance. The constructor reads the system
 * service from AppContext, so AppContext must be ready before the first call.
 */
public class NotificationManager {

    /**
     * Channel id given both to the channel built in setupNotificationChannel and to every
     * notification built in sendNotification.
     */
    private static final String GENERAL_CHANNEL_ID = "GENERAL_CHANNEL_ID";
    private static NotificationManager sSharedInstance;
    private android.app.NotificationManager mNotificationManager;
    /**
     * Latest catalog from the remote side, replaced on every non-empty catalog event.
     */
    private DynamicNotificationCatalog mCurrentRemoteConfiguration;
    /**
     * Local copy that holds the user's values and the push token. It is filled from the remote
     * catalog only while it is empty, so later catalogs do not overwrite the user's edits.
     */
    private DynamicNotificationCatalog mCurrentConfiguration;

    private NotificationManager() {
        mNotificationManager = (android.app.NotificationManager)
                AppContext.get().getSystemService(Context.NOTIFICATION_SERVICE);
        mCurrentRemoteConfiguration = new DynamicNotificationCatalog();
        mCurrentConfiguration = new DynamicNotificationCatalog();
    }

    /**
     * Builds one settings entry per local category, in catalog order, with the category id and its
     * typed fields.
     */
    private PostNotificationSettingsBody createBodyForServer() {
        List<PostNotificationSettings> settings = new ArrayList<>();

        for (DynamicNotificationCategory currentCategory :
                mCurrentConfiguration.getCategories()) {
            settings.add(
                    new PostNotificationSettings(
                            currentCategory.getId(),
                            createServerFieldsForCategory(currentCategory))
            );
        }

        // The push token is the device id kept on the local catalog. onPushTokenFetch stores it
        // there before it calls the upload.
        String pushToken = mCurrentConfiguration.getDeviceId();
        String language = UserLocaleManager.getInstance().getCurrentLocale().getLanguage();
        // An HMS device gives "android-huawei"; any other type gives "android-google".
        String mobileServicesName = MobileServicesManager.getInstance().getMobileServicesType(AppContext.get())
                == MobileServicesType.HMS ? "huawei" : "google";
        mobileServicesName = "android-" + mobileServicesName;

        return new PostNotificationSettingsBody(
                settings,
                mobileServicesName,
                pushToken,
                language
                );
    }

    /**
     * Maps each item to a typed server field by its type: a boolean for a toggle, a long for a
     * time picker, and otherwise the string returned by getStringUserValueForServer.
     */
    private List<PostNotificationSetting> createServerFieldsForCategory(
            DynamicNotificationCategory currentCategory) {
        List<PostNotificationSetting> settings = new ArrayList<>();

        for (DynamicNotificationCategoryItem currentItem : currentCategory.getItems()) {
            switch (currentItem.getType()) {
                case TOGGLE:
                    settings.add(
                            new BooleanPostNotificationSetting(
                                    currentItem.getId(),
                                    currentItem.getBooleanUserValue()
                            )
                    );
                    break;
                case TIME_PICKER:
                    settings.add(
                            new NumberPostNotificationSetting(
                                    currentItem.getId(),
                                    currentItem.getNumberUserValue().longValue()
                            )
                    );
                    break;
                default:
                    settings.add(
                            new StringPostNotificationSetting(
                                    currentItem.getId(),
                                    currentItem.getStringUserValueForServer()
                            )
                    );
            }
        }

        return settings;
    }

    /**
     * Creates the instance lazily on the first call and returns the same one afterwards.
     */
    public static NotificationManager getInstance() {
        if (sSharedInstance == null) {
            sSharedInstance = new NotificationManager();
        }
        return sSharedInstance;
    }

    /**
     * Notification channels exist only from Android O, so initialize calls this method only on
     * those versions.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void setupNotificationChannel() {
        NotificationChannel notificationChannel = new NotificationChannel(
                GENERAL_CHANNEL_ID,
                AppContext.get().getString(R.string.mto_notification_general_channel),
                //Importance applied to all the notifications in this channel
                android.app.NotificationManager.IMPORTANCE_DEFAULT
        );

        notificationChannel.setLightColor(
                AppContext.get().getResources().getColor(R.color.mto_colorPrimary)
        );
        notificationChannel.enableLights(true);
        notificationChannel.setShowBadge(false);

        mNotificationManager.createNotificationChannel(notificationChannel);
    }

    public void cancelNotification(int notificationId) {
        mNotificationManager.cancel(notificationId);
    }

    /**
     * Also drops the stored push token, so the next token event counts as new and triggers an
     * upload and a catalog request.
     */
    public void clearSettings() {
        mCurrentRemoteConfiguration = new DynamicNotificationCatalog();
        mCurrentConfiguration = new DynamicNotificationCatalog();
    }

    /**
     * Compares the user value, ignoring case, with the Dutch, English, French and German names of
     * each entry and returns the code of the first match. It returns null when the item has no
     * entries or nothing matches.
     */
    public String getCodeByLabel(DynamicNotificationCategoryItem item, String stringUserValue) {
        if (item.getItems() != null && !item.getItems().isEmpty()) {
            for (CodedNotificationLanguageLabels entry : item.getItems()) {
                if (entry.getDutchName().equalsIgnoreCase(stringUserValue)
                        || entry.getEnglishName().equalsIgnoreCase(stringUserValue)
                        || entry.getFrenchName().equalsIgnoreCase(stringUserValue)
                        || entry.getGermanName().equalsIgnoreCase(stringUserValue)) {
                    return entry.getCode();
                }
            }
        }
        return null;
    }

    public DynamicNotificationCatalog getCurrentNotificationConfiguration() {
        return mCurrentConfiguration;
    }

    public DynamicNotificationCatalog getCurrentRemoteNotificationConfiguration() {
        return mCurrentRemoteConfiguration;
    }

    /**
     * Returns the position of the item inside its category, matching both ids without regard to
     * case. It returns 0 when nothing matches, the same value as a match at the first position.
     */
    public int getIndexFor(String categoryId, String itemId) {
        for (DynamicNotificationCategory currentCategory :
                mCurrentConfiguration.getCategories()) {
            if (currentCategory.getId().equalsIgnoreCase(categoryId)) {
                for (DynamicNotificationCategoryItem currentItem :
                        currentCategory.getItems()) {
                    if (currentItem.getId().equalsIgnoreCase(itemId)) {
                        return currentCategory.getItems().indexOf(currentItem);
                    }
                }
            }
        }

        return 0;
    }

    /**
     * The index is taken in the saved city list without the current location, not in the catalog.
     * It is computed only after the category and item ids match, and it falls back to 0 when the
     * city is missing.
     */
    public int getIndexForCities(String categoryId, String itemId, String cityId) {
        List<City> savedCities =
                CityManager.getInstance().getSavedCitiesNoCurrentLocation();
        for (DynamicNotificationCategory currentCategory :
                mCurrentConfiguration.getCategories()) {
            if (currentCategory.getId().equalsIgnoreCase(categoryId)) {
                for (DynamicNotificationCategoryItem currentItem :
                        currentCategory.getItems()) {
                    if (currentItem.getId().equalsIgnoreCase(itemId)) {
                        if (!savedCities.isEmpty()) {
                            for (City city : savedCities) {
                                if (city.getId().equalsIgnoreCase(cityId)) {
                                    return savedCities.indexOf(city);
                                }
                            }
                        }
                    }
                }
            }
        }

        return 0;
    }

    /**
     * Splits the comma-separated user value and, for each part, adds the position of every entry
     * whose code or localised text matches it, ignoring case. For example, a value "x,y" with
     * entries [y, x] gives [1, 0]. A part that matches two entries adds both positions.
     */
    public List<Integer> getIndicesFor(DynamicNotificationCategoryItem item) {
        List<Integer> res = new ArrayList<>();

        if (item.getItems() != null && !item.getItems().isEmpty()) {
            String[] elements = item.getStringUserValue()
                    != null ? item.getStringUserValue().split(",") : new String[0];
            for (String value : elements) {
                for (CodedNotificationLanguageLabels labels : item.getItems()) {
                    if (labels.getCode().equalsIgnoreCase(value)
                            || labels.getTextLocalised().equalsIgnoreCase(value)) {
                        res.add(item.getItems().indexOf(labels));
                    }
                }
            }
        }

        return res;
    }

    public String getLabelByCode(DynamicNotificationCategoryItem item, String code) {
        if (item.getItems() != null && !item.getItems().isEmpty()) {
            for (CodedNotificationLanguageLabels entry : item.getItems()) {
                if (entry.getCode().equalsIgnoreCase(code)) {
                    return entry.getTextLocalised();
                }
            }
        }
        return null;
    }

    /**
     * Returns null when the item has no entries or no user value.
     */
    public String getMultipleListByCodes(DynamicNotificationCategoryItem item) {
        if (item.getItems() == null
                || (item.getStringUserValue() == null
                || item.getStringUserValue().isEmpty())) {
            return null;
        } else {
            StringBuilder result = new StringBuilder();
            String[] codes = item.getStringUserValue().split(",");
            // Each stored part may be a code or a localised text. Each matching entry adds its
            // localised text and a ", " separator. For example, "a,b" matched to texts "Rain" and
            // "Snow" builds "Rain, Snow, ", which is then cut to "Rain, Snow".
            for (String code : codes) {
                for (CodedNotificationLanguageLabels entry : item.getItems()) {
                    if (entry.getCode().equalsIgnoreCase(code)
                            || entry.getTextLocalised().equalsIgnoreCase(code)) {
                        result.append(entry.getTextLocalised());
                        result.append(", ");
                    }
                }
            }

            // An empty builder means nothing matched, so the result is null.
            if (result.length() != 0 &&
                    (result.length() >= 3 || result.charAt(result.length() - 1) != ' ')) {
                //now delete last ", " comma sign...
                return result.toString().substring(0, result.length() - 2);
            } else {
                return null;
            }
        }
    }

    /**
     * True when any toggle item in the local catalog is switched on. Other item types never count.
     * An empty or missing catalog gives false.
     */
    public boolean hasEnabledAtLeastOneNotification() {
        boolean isAtLeastOneNotificationEnabled = false;

        if (mCurrentConfiguration != null
                && mCurrentConfiguration.getCategories() != null
                && !mCurrentConfiguration.getCategories().isEmpty()) {
            for (DynamicNotificationCategory currentCategory :
                    mCurrentConfiguration.getCategories()) {

                for (DynamicNotificationCategoryItem currentItem :
                        currentCategory.getItems()) {
                    if (currentItem.getType() == DynamicNotificationCategoryItem.Type.TOGGLE
                            && currentItem.getBooleanUserValue()) {
                        isAtLeastOneNotificationEnabled = true;
                        break;
                    }
                }
            }
        }

        return isAtLeastOneNotificationEnabled;
    }

    /**
     * True only when a toggle is on and the saved city list, without the current location, is
     * empty.
     */
    public boolean hasNoCitiesForEnabledState() {
        boolean isAtLeastOneNotificationEnabled = false;
        for (DynamicNotificationCategory currentCategory :
                mCurrentConfiguration.getCategories()) {

            for (DynamicNotificationCategoryItem currentItem :
                    currentCategory.getItems()) {
                if (currentItem.getType() == DynamicNotificationCategoryItem.Type.TOGGLE
                        && currentItem.getBooleanUserValue()) {
                    isAtLeastOneNotificationEnabled = true;
                    break;
                }
            }
        }

        return isAtLeastOneNotificationEnabled
                && CityManager.getInstance().getSavedCitiesNoCurrentLocation().isEmpty();
    }

    /**
     * Creates the channel before anything else so that sendNotification has a channel to post to.
     * Bus registration is what delivers catalog and token events to the subscriber methods below.
     */
    public void initialize() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setupNotificationChannel();
        }

        BusProvider.getBus().register(this);
    }

    /**
     * An empty or null catalog is ignored. The remote copy always takes the new categories, while
     * the local copy takes them only when it has none.
     */
    @Subscribe
    public void onCatalogRetrieved(DynamicNotificationCatalog catalog) {
        if (catalog != null && !catalog.getCategories().isEmpty()) {
            mCurrentRemoteConfiguration.setCategories(catalog.getCategories());
            if (mCurrentConfiguration.getCategories() == null
                    || mCurrentConfiguration.getCategories().isEmpty()) {
                mCurrentConfiguration.setCategories(catalog.getCategories());
            }
        }
    }

    /**
     * Acts only when the token is new or differs from the stored one. The token is stored before
     * the upload so that the body carries it, and a catalog request tagged with that token is
     * posted afterwards.
     */
    @Subscribe
    public void onPushTokenFetch(EventPushToken pushToken) {
        String oldToken = mCurrentConfiguration.getDeviceId();
        if (StringUtils.isEmpty(oldToken)
                || !oldToken.equals(pushToken.getPushToken())) {
            mCurrentConfiguration.setDeviceId(pushToken.getPushToken());
            updateNotificationToServer();
            BusProvider.getBus().post(new DynamicNotificationCatalogRequest(pushToken.getPushToken()));
        }
    }

    /**
     * Resets the local catalog but keeps the token, then requests the catalog again. Because the
     * local copy is now empty, the next catalog event fills it. Nothing happens without a token.
     */
    public void refreshSettings() {
        String pushToken = getInstance().getCurrentNotificationConfiguration().getDeviceId();
        if (!TextUtils.isEmpty(pushToken)) {
            mCurrentConfiguration = new DynamicNotificationCatalog();
            mCurrentConfiguration.setDeviceId(pushToken);
            BusProvider.getBus().post(new DynamicNotificationCatalogRequest(pushToken));
        }
    }

    /**
     * The notification goes to the general channel, shows the app name as title, expands long text
     * with BigTextStyle, and is dismissed when tapped. Reusing a notification id replaces the
     * earlier notification.
     */
    public void sendNotification(
            Context context,
            String contentText,
            PendingIntent contentIntent,
            int notificationId
    ) {
        NotificationCompat.Builder notificationBuilder
                = new NotificationCompat.Builder(context, GENERAL_CHANNEL_ID)
                .setSmallIcon(R.drawable.mto_ic_notification)
                .setContentTitle(context.getString(R.string.mto_app_name))
                .setAutoCancel(true)
                .setColor(context.getResources().getColor(R.color.mto_colorPrimary))
                .setCategory(NotificationCompat.CATEGORY_SOCIAL)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(contentText))
                .setContentText(contentText);

        notificationBuilder.setContentIntent(contentIntent);

        mNotificationManager.notify(
                notificationId,
                notificationBuilder.build()
        );
    }

    /**
     * The type comes from the item passed in, and the value is cast to match it: Boolean for a
     * toggle, Long for a time picker, String otherwise. A value of another class throws
     * ClassCastException. Only the first item with a matching id is changed, and nothing is sent
     * to the server here.
     */
    public void updateLocalCatalog(
            String categoryId,
            DynamicNotificationCategoryItem item,
            Object value
    ) {
        DynamicNotificationCategoryItem.Type type = item.getType();
        for (DynamicNotificationCategory currentCategory :
                mCurrentConfiguration.getCategories()) {
            if (currentCategory.getId().equalsIgnoreCase(categoryId)) {
                for (DynamicNotificationCategoryItem currentItem :
                        currentCategory.getItems()) {
                    if (currentItem.getId().equalsIgnoreCase(item.getId())) {
                        switch (type) {
                            case TOGGLE:
                                currentItem.setBooleanUserValue((Boolean) value);
                                break;
                            case TIME_PICKER:
                                currentItem.setNumberUserValue((Long) value);
                                break;
                            default:
                                currentItem.setStringUserValue((String) value);
                        }
                        return;
                    }
                }
            }
        }
    }

    /**
     * Posts the settings only when the local catalog has categories, so no body is built before a
     * catalog has arrived.
     */
    public void updateNotificationToServer() {
        if (mCurrentConfiguration != null
                && mCurrentConfiguration.getCategories() != null
                && !mCurrentConfiguration.getCategories().isEmpty()) {

            PostNotificationSettingsBody notificationSettings =
                    createBodyForServer();

            BusProvider.getBus().post(new EventPostPushInfo(notificationSettings));
        }
    }

    /**
     * Returns the position of the coded entry whose code matches, ignoring case, within the
     * matched item. It returns 0 when the category, item or code is not found.
     */
    public int getIndexFor(String categoryId, String itemId, String code) {
        for (DynamicNotificationCategory currentCategory :
                mCurrentConfiguration.getCategories()) {
            if (currentCategory.getId().equalsIgnoreCase(categoryId)) {
                for (DynamicNotificationCategoryItem currentItem :
                        currentCategory.getItems()) {
                    if (currentItem.getId().equalsIgnoreCase(itemId)) {
                        if (currentItem.getItems() != null) {
                            for (CodedNotificationLanguageLabels currentCatalogValue :
                                    currentItem.getItems()) {
                                if (currentCatalogValue.getCode().equalsIgnoreCase(code)) {
                                    return currentItem.getItems().indexOf(currentCatalogValue);
                                }
                            }
                        }
                    }
                }
            }
        }

        return 0;
    }

}
