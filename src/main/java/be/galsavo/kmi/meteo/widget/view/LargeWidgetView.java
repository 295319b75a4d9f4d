/*
 * Renders the large widget. display fills a new RemoteViews from the size 1 or size 2 layout with
 * background, map, rain cloud frames, location overlay, city name, temperature and a click intent,
 * and displayError hides the picture and text and shows a message instead. Glide loads the images
 * asynchronously into AppWidgetTargets, which push the RemoteViews to this widget's id once each
 * bitmap is ready. Each image is cropped square by the nested transformation and given rounded
 * corners.
 */
package be.galsavo.kmi.meteo.widget.view;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;

import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.common.managers.ThemeManager;
import be.galsavo.kmi.meteo.common.models.forecast.Observation;
import be.galsavo.kmi.meteo.common.models.forecast.Weather;
import be.galsavo.kmi.meteo.common.utils.CountryUtils;
import be.galsavo.kmi.meteo.gui.activities.MainActivity;
import be.galsavo.kmi.meteo.widget.model.AppWidget;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.AppWidgetTarget;
import com.sellevex.toolkit.ui.BaseApplication;

import java.security.MessageDigest;

public class LargeWidgetView extends BaseWidgetView {
    private final AppWidget mAppWidget;

    public LargeWidgetView(AppWidget appWidget) {
        mAppWidget = appWidget;
    }

    @Override
    protected int getLayoutId() {
        // BaseWidgetView.create sends only the two large types here, so any type other than
        // LARGE_SIZE_1 uses the size 2 layout.
        return mAppWidget.getType() == AppWidget.Type.LARGE_SIZE_1
                ? R.layout.mto_app_widget_large_size_1
                : R.layout.mto_app_widget_large_size_2;
    }

    private void displayBackground(RemoteViews remoteViews) {
        applyBackground(remoteViews, R.id.mto_app_widget_large_container, ThemeManager.getInstance().getTheme().resolve().getWidgetBackground());
    }

    private void displayCloudAnimation(RemoteViews remoteViews, Weather weather) {
        // The flipper is shown only when the rain profile has a non-empty rain list; otherwise it
        // is hidden.
        if (weather.getRainProfile() != null && weather.getRainProfile().getRainList() != null && !weather.getRainProfile().getRainList().isEmpty()) {
            remoteViews.setViewVisibility(R.id.mto_app_widget_large_cloud_flipper, View.VISIBLE);
            // All six frame slots are filled, and a shorter list repeats its last entry. For
            // example, with four entries the slots use indexes 0, 1, 2, 3, 3, 3.
            for (int i = 0; i < 6; i++) {
                int idx = i >= weather.getRainProfile().getRainList().size() ? weather.getRainProfile().getRainList().size() - 1 : i;
                String mId = "mto_app_widget_large_cloud_" + i;
                // Slot view ids are looked up by name from the index, so the layout must define
                // mto_app_widget_large_cloud_0 through mto_app_widget_large_cloud_5.
                int resId = BaseApplication.getContext().getResources().getIdentifier(mId, "id", BaseApplication.getContext().getPackageName());
                // Each frame is sized to 400 pixels, cropped square and rounded with the overlay
                // corner radius before it goes into its slot.
                Glide.with(BaseApplication.getContext()).asBitmap().format(DecodeFormat.PREFER_RGB_565)
                        .load(weather.getRainProfile().getRainList().get(idx).getUrl()).override(400)
                        .transform(new CropRightSquareTransformationGlide(), new RoundedCorners(BaseApplication.getContext().getResources().getDimensionPixelSize(R.dimen.mto_widget_overlay_corner_radius)))
                        .into(new AppWidgetTarget(BaseApplication.getContext(), resId, remoteViews, mAppWidget.getId()));
            }
        } else {
            remoteViews.setViewVisibility(R.id.mto_app_widget_large_cloud_flipper, View.GONE);
        }
    }

    private void displayMap(RemoteViews remoteViews, Weather weather) {
        remoteViews.setViewVisibility(R.id.mto_app_widget_large_map, View.VISIBLE);
        // Netherlands uses a fixed map drawable. Other countries take the radar style image for
        // the resolved theme, with a corner radius chosen by country.
        Glide.with(BaseApplication.getContext()).asBitmap().format(DecodeFormat.PREFER_RGB_565)
                .load(CountryUtils.isNetherlands(weather.getCountry()) ? R.drawable.mto_ic_netherlands_map : ThemeManager.getInstance().getRadarStyle().getImageResId(ThemeManager.getInstance().getTheme().resolve()))
                .override(400)
                .transform(new CropRightSquareTransformationGlide(), new RoundedCorners(getMapCornerRadius(weather.getCountry())))
                .into(new AppWidgetTarget(BaseApplication.getContext(), R.id.mto_app_widget_large_map, remoteViews, mAppWidget.getId()));
    }

    private void displayOverlay(RemoteViews remoteViews, Weather weather) {
        // The overlay appears only when a localisation layer URL is present.
        if (weather.getRainProfile() != null && !TextUtils.isEmpty(weather.getRainProfile().getLocalisationLayerImageUrl())) {
            remoteViews.setViewVisibility(R.id.mto_app_widget_large_overlay, View.VISIBLE);
            Glide.with(BaseApplication.getContext()).asBitmap().format(DecodeFormat.PREFER_RGB_565)
                    .load(weather.getRainProfile().getLocalisationLayerImageUrl()).override(400)
                    .transform(new CropRightSquareTransformationGlide(), new RoundedCorners(getMapCornerRadius(weather.getCountry())))
                    .into(new AppWidgetTarget(BaseApplication.getContext(), R.id.mto_app_widget_large_overlay, remoteViews, mAppWidget.getId()));
        } else {
            remoteViews.setViewVisibility(R.id.mto_app_widget_large_overlay, View.GONE);
        }
    }

    private void displayTemperature(RemoteViews remoteViews, Weather weather) {
        // The temperature reads -- when there is no observation or no temperature. With no
        // observation the weather icon is hidden, and with no weather type the icon keeps its
        // layout resource.
        String temperature = "--";
        Observation observation = weather.getObservation();
        if (observation == null) {
            remoteViews.setViewVisibility(R.id.mto_app_widget_large_weather, View.GONE);
        } else {
            if (weather.getObservation().getTemperature() != null) {
                temperature = String.valueOf(observation.getTemperature());
            }
            remoteViews.setViewVisibility(R.id.mto_app_widget_large_weather, View.VISIBLE);
            if (observation.getWeatherType() != null) {
                remoteViews.setImageViewResource(R.id.mto_app_widget_large_weather, observation.getWeatherType().getResIconId(observation.isDayLight()));
            }
        }
        remoteViews.setTextViewText(R.id.mto_app_widget_large_temperature, temperature);
    }

    private void displayTitle(RemoteViews remoteViews, Weather weather) {
        remoteViews.setTextViewText(R.id.mto_app_widget_large_city, weather.getCityName());
    }

    /**
     * Shared by map and overlay, so both get the same corner radius for a given country.
     */
    private int getMapCornerRadius(String country) {
        return BaseApplication.getContext().getResources().getDimensionPixelSize(CountryUtils.isNetherlands(country) ? R.dimen.mto_widget_map_nl_corner_radius : R.dimen.mto_widget_map_corner_radius);
    }

    /**
     * Reverses what displayError hides: the text is visible and the error message is gone.
     */
    private void hideError(RemoteViews remoteViews) {
        remoteViews.setViewVisibility(R.id.mto_app_widget_large_text_container, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.mto_app_widget_large_error, View.GONE);
    }

    private void setListeners(RemoteViews remoteViews) {
        // A tap anywhere on the widget container fires the pending intent that MainActivity builds
        // for this widget's city.
        remoteViews.setOnClickPendingIntent(R.id.mto_app_widget_large_container, MainActivity.createPendingIntent(mAppWidget.getCityId()));
    }

    @Override
    public RemoteViews display(Weather weather) {
        RemoteViews remoteViews = createRemoteViews();
        hideError(remoteViews);
        displayBackground(remoteViews);
        displayMap(remoteViews, weather);
        displayCloudAnimation(remoteViews, weather);
        displayOverlay(remoteViews, weather);
        displayTitle(remoteViews, weather);
        displayTemperature(remoteViews, weather);
        setListeners(remoteViews);
        // The gradient is shown again here because displayError hides it.
        remoteViews.setViewVisibility(R.id.mto_app_widget_large_gradient, View.VISIBLE);
        return remoteViews;
    }

    @Override
    public RemoteViews displayError(String appWidgetError) {
        RemoteViews remoteViews = createRemoteViews();
        // The error view hides the map, cloud frames, gradient and text, keeping the message and
        // the click intent.
        remoteViews.setViewVisibility(R.id.mto_app_widget_large_map, View.GONE);
        remoteViews.setViewVisibility(R.id.mto_app_widget_large_cloud_flipper, View.GONE);
        remoteViews.setViewVisibility(R.id.mto_app_widget_large_gradient, View.GONE);
        remoteViews.setViewVisibility(R.id.mto_app_widget_large_text_container, View.GONE);
        remoteViews.setViewVisibility(R.id.mto_app_widget_large_error, View.VISIBLE);
        remoteViews.setTextViewText(R.id.mto_app_widget_large_error, appWidgetError);
        setListeners(remoteViews);
        return remoteViews;
    }

    /**
     * Keeps the bottom-right square of the source. The side is the shorter dimension and the crop
     * starts at the surplus on each axis: 600x400 gives side 400 at offset (200, 0), and 400x600
     * gives offset (0, 200). The requested output size plays no part in the crop.
     */
    private static class CropRightSquareTransformationGlide extends BitmapTransformation {
        /**
         * Offsets from the most recent transform, which also feed the disk cache key.
         */
        private int mWidth;
        private int mHeight;

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
            mWidth = toTransform.getWidth() - size;
            mHeight = toTransform.getHeight() - size;
            return Bitmap.createBitmap(toTransform, mWidth, mHeight, size, size);
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            // The cache key text holds the offsets stored by the last transform call on this
            // instance.
            messageDigest.update(("CropRightSquareTransformationGlide(" + "width=" + mWidth + ", height=" + mHeight +")" ).getBytes());
        }
    }
}
