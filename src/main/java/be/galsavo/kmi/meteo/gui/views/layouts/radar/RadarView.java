/*
 * Shows an animated rain radar: a base map, one rain frame per time step, an optional overlay, a
 * rain-fall graph, the selected time and rain amount, and a country logo that opens a website.
 * Callers drive it through setCountry, setWeather and showRainImages. setWeather wires the graph,
 * a DateTicker that steps through the profile's times and calls setSelectedDate, and a one-second
 * timer that moves the graph's current-time marker. The collapse state is kept in shared
 * preferences and broadcast on the bus. unbind and onDetachedFromWindow release the tickers, the
 * frames and the bus registration.
 */
package be.galsavo.kmi.meteo.gui.views.layouts.radar;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.common.bus.BusProvider;
import be.galsavo.kmi.meteo.common.bus.events.EventChangeRadarStyle;
import be.galsavo.kmi.meteo.common.bus.events.EventMapCollapseSettingsChanged;
import be.galsavo.kmi.meteo.common.gui.views.models.RainBitmap;
import be.galsavo.kmi.meteo.common.managers.ThemeManager;
import be.galsavo.kmi.meteo.common.managers.generals.PreferencesManager;
import be.galsavo.kmi.meteo.common.models.LocalisedText;
import be.galsavo.kmi.meteo.common.models.forecast.Weather;
import be.galsavo.kmi.meteo.common.models.rain.Rain;
import be.galsavo.kmi.meteo.common.models.rain.RainProfile;
import be.galsavo.kmi.meteo.common.utils.BuildConfigUtils;
import be.galsavo.kmi.meteo.common.utils.CountryUtils;
import be.galsavo.kmi.meteo.common.utils.DateTicker;
import be.galsavo.kmi.meteo.common.utils.DateUtils;
import be.galsavo.kmi.meteo.common.utils.Utils;
import be.galsavo.kmi.meteo.gui.views.widgets.RatioImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.sellevex.toolkit.ui.AppContext;
import com.sellevex.toolkit.utils.IntentUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;

public class RadarView extends ConstraintLayout {

    /**
     * Country codes that mCountry is matched against to pick the logo and the website. Any other
     * non-null value takes the default branch.
     */
    private static final String COUNTRY_NL = "NL";
    private static final String COUNTRY_LU = "LU";

    /**
     * These views are filled by ButterKnife.bind in init from the inflated layout.
     */
    @BindView(R.id.mto_view_radar_map_background)
    protected View mBackground;
    @BindView(R.id.mto_view_radar_collapse)
    protected View mCollapse;
    @BindView(R.id.mto_view_radar_expandable_image_view)
    protected ImageView mCollapseArrowImage;
    @BindView(R.id.mto_view_radar_container)
    protected View mRadarContainer;
    @BindView(R.id.mto_view_radar_map_image)
    protected RatioImageView mMapImage;
    @BindView(R.id.mto_view_radar_map_foreground_image)
    protected RatioImageView mMapForegroundImage;
    @BindView(R.id.mto_view_radar_map_overlay_image)
    protected RatioImageView mMapOverlayImage;
    @BindView(R.id.mto_view_radar_animation_toggle)
    protected View mAnimationToggle;
    @BindView(R.id.mto_view_radar_pause_image_view)
    protected ImageView mPauseImage;
    @BindView(R.id.mto_view_radar_style)
    protected View mRadarStyle;
    @BindView(R.id.mto_view_radar_style_image)
    protected ImageView mRadarStyleImage;
    @BindView(R.id.mto_view_radar_time)
    protected TextView mTimeText;
    @BindView(R.id.mto_view_radar_irm_rain)
    protected TextView mRainHintText;
    @BindView(R.id.mto_view_radar_app_logo)
    protected ImageView mAppImage;
    @BindView(R.id.mto_view_radar_rain_graph_view)
    protected RadarRainFallGraphView mRainGraph;
    @BindView(R.id.mto_view_radar_app_rain_text)
    protected TextView mRainText;
    /**
     * Set by setWeather. showMap and setupDateTicker read its rain profile without a null check,
     * so setWeather must run before setCountry.
     */
    private Weather mWeather;
    /**
     * Radar frames, sorted by time in showRainImages and matched by exact DateTime in
     * showRainImageForSelectedDate.
     */
    private List<RainBitmap> mRainBitmaps;
    /**
     * Country code from setCountry. showAppLogo and onAppLogoClick switch on it, and a switch on a
     * null String throws.
     */
    private String mCountry;
    /**
     * Steps through the rain profile's times and calls setSelectedDate on each tick. Each
     * setupDateTicker call replaces it.
     */
    private DateTicker mImageDateTicker;
    /**
     * Timer and task that push the current time to the graph each second. cancelTimeTickers always
     * clears both together.
     */
    private Timer mCurrentTimeTicker;
    private TimerTask mCurrentTimeTickerTask;

    public RadarView(Context context) {
        this(context, null);
    }

    public RadarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so the views are inflated and bound, and the bus is registered,
     * before any setter runs.
     */
    public RadarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Both fields are nulled, so setupTimeTicker and unbind can call this repeatedly without
     * stacking timers.
     */
    private void cancelTimeTickers() {
        if (mCurrentTimeTickerTask != null) {
            mCurrentTimeTickerTask.cancel();
            mCurrentTimeTickerTask = null;
        }
        if (mCurrentTimeTicker != null) {
            mCurrentTimeTicker.cancel();
            mCurrentTimeTicker = null;
        }
    }

    /**
     * Hiding the container also makes setSelectedDate ignore updates, because it requires the
     * container to be VISIBLE.
     */
    private void collapse() {
        mRadarContainer.setVisibility(GONE);
        mCollapseArrowImage.setImageResource(R.drawable.mto_ic_arrow_down_24);
    }

    private void expand() {
        mRadarContainer.setVisibility(VISIBLE);
        mCollapseArrowImage.setImageResource(R.drawable.mto_ic_arrow_up_24);
    }

    /**
     * The registration here is matched by unregister in onDetachedFromWindow. attrs is not read.
     */
    @SuppressWarnings("UnusedParameters")
    private void init(@Nullable AttributeSet attrs) {
        inflate(getContext(), R.layout.mto_view_radar, this);
        ButterKnife.bind(this);
        BusProvider.getBus().register(this);
    }

    /**
     * A missing key counts as expanded.
     */
    private boolean isCollapsedInSettings() {
        SharedPreferences preferences = PreferencesManager.getInstance().getPreferencesFor(PreferencesManager.PreferenceFile.SETTINGS);
        return preferences.getBoolean("MAP_COLLAPSED", false);
    }

    /**
     * Loads the URL with Glide, resized to the overlay bitmap size from Utils and decoded as
     * RGB_565, which uses 2 bytes per pixel instead of ARGB_8888's 4. The result is set on the
     * given view only if the context and view still exist.
     */
    private void loadImage(final String url, final ImageView imageView) {
        Glide.with(imageView).load(url).apply(new RequestOptions().override(Utils.getBitmapSize().mapOverlayBitmapSize.getWidth(),
                Utils.getBitmapSize().mapOverlayBitmapSize.getHeight())).format(DecodeFormat.PREFER_RGB_565).into(new CustomTarget<Drawable>() {
            // Nothing is removed from the view here, so the last loaded drawable stays shown.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }

            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                if (getContext() != null) {
                    if (imageView != null) {
                        imageView.setImageDrawable(resource);
                    }
                }
            }
        });
    }

    /**
     * apply updates the in-memory preferences at once, so the bus event posted right after can
     * read the new value back.
     */
    private void setCollapsedInSettings(boolean collapsed) {
        SharedPreferences preferences = PreferencesManager.getInstance().getPreferencesFor(PreferencesManager.PreferenceFile.SETTINGS);
        preferences.edit().putBoolean("MAP_COLLAPSED", collapsed).apply();
    }

    private void setupAnimationToggle() {
        mAnimationToggle.setOnClickListener(v -> {
            if (mImageDateTicker != null) {
                mImageDateTicker.toggleAnimation();
            }
        });
    }

    /**
     * Restores the saved state first. The click listener only flips the stored flag and posts an
     * event; the actual collapse or expand happens in onMapCollapseSettingsChanged for every
     * instance registered on the bus, this one included.
     */
    private void setupCollapse() {
        if (isCollapsedInSettings()) {
            collapse();
        } else {
            expand();
        }
        mCollapse.setOnClickListener(v -> {
            // A visible container means this tap collapses it, so true is stored; a hidden one
            // stores false.
            setCollapsedInSettings(mRadarContainer.getVisibility() != GONE);
            BusProvider.getBus().post(new EventMapCollapseSettingsChanged());
        });
    }

    /**
     * Without a rain profile the method returns, and any existing ticker is kept unchanged.
     */
    private void setupDateTicker() {
        RainProfile profile = mWeather.getRainProfile();
        if (profile == null) {
            return;
        }
        if (mImageDateTicker != null) {
            // The previous ticker is destroyed before a new one replaces it.
            mPauseImage.setVisibility(mImageDateTicker.isAnimationRunning() ? GONE : GONE);
            mImageDateTicker.destroy();
        }
        // The profile speed is multiplied by 1000, so 0.5 becomes 500. Each tick calls
        // setSelectedDate.
        mImageDateTicker = new DateTicker((int) (profile.getAnimationSpeedInSeconds() * 1000.0), this::setSelectedDate);
        List<DateTime> dateTimeList = new ArrayList<>();
        // A null rain list gives the ticker an empty list.
        if (profile.getRainList() != null) {
            for (Rain rain : profile.getRainList()) {
                dateTimeList.add(rain.getRainTime());
            }
        }
        mImageDateTicker.setDateTimeList(dateTimeList);
        mImageDateTicker.setOnAnimationStateChanged(isAnimating -> mPauseImage.setVisibility(isAnimating ? GONE : GONE));
    }

    /**
     * The drag listener keeps the ticker and graph in step. Dragging pauses the animation and
     * shows the dragged time; releasing restores the play state from when the drag began.
     */
    private void setupGraph() {
        mRainGraph.setRainTextEnabled(false);
        mRainGraph.setRainProfile(mWeather.getRainProfile());
        mRainGraph.setOnDragListener(new RadarRainFallGraphView.OnDragListener() {
            // Play state captured at drag start, so onStopDragListener resumes only if the
            // animation was playing.
            private boolean wasPlaying;

            @Override
            public void onDragListener() {
                if (mImageDateTicker != null) {
                    mImageDateTicker.setCurrentDate(mRainGraph.getCurrentDate());
                    setSelectedDate(mRainGraph.getCurrentDate());
                    mImageDateTicker.setAnimationState(false);
                }
            }

            @Override
            public void onStartDragListener() {
                if (mImageDateTicker != null) {
                    wasPlaying = mImageDateTicker.isAnimationRunning();
                }
            }

            @Override
            public void onStopDragListener() {
                if (mImageDateTicker != null) {
                    mImageDateTicker.setAnimationState(wasPlaying);
                }
            }
        });
    }

    /**
     * Scans every rain time for the earliest and latest rather than trusting list order: times
     * 10:10, 10:00 and 10:20 give an interval of 10:00 to 10:20. Missing or empty data returns
     * early, which keeps get(0) from failing.
     */
    private void setupGraphHourBarView() {
        if (mWeather == null || mWeather.getRainProfile() == null) {
            return;
        }
        List<Rain> rainList = mWeather.getRainProfile().getRainList();
        if (rainList == null || rainList.isEmpty()) {
            return;
        }
        DateTime min = rainList.get(0).getRainTime();
        DateTime max = rainList.get(0).getRainTime();
        for (Rain rain : rainList) {
            if (min.isAfter(rain.getRainTime())) {
                min = rain.getRainTime();
            }
            if (max.isBefore(rain.getRainTime())) {
                max = rain.getRainTime();
            }
        }
        mRainGraph.setInterval(min, max);
    }

    /**
     * The style button shows only in IRM builds, and not for a Netherlands profile or in the
     * full-screen radar. Its icon and background follow whether the resolved theme is NIGHT, and a
     * tap posts EventChangeRadarStyle.
     */
    private void setupRadarStyle(boolean showFullScreenRadar) {
        if (BuildConfigUtils.isIrm()) {
            if ((mWeather.getRainProfile() != null && CountryUtils.isNetherlands(mWeather.getRainProfile().getCountry())) || showFullScreenRadar) {
                mRadarStyle.setVisibility(GONE);
            } else {
                ThemeManager.Theme theme = ThemeManager.getInstance().getTheme().resolve();
                boolean isNight = theme == ThemeManager.Theme.NIGHT;
                mRadarStyle.setBackgroundResource(isNight ? R.drawable.mto_bg_radar_style_night : R.drawable.mto_bg_radar_style);
                mRadarStyleImage.setImageResource(isNight ? R.drawable.mto_ic_radar_style_night : R.drawable.mto_ic_radar_style);
                mRadarStyle.setOnClickListener(v -> BusProvider.getBus().post(new EventChangeRadarStyle()));
                mRadarStyle.setVisibility(VISIBLE);
            }
        } else {
            mRadarStyle.setVisibility(GONE);
        }
    }

    /**
     * The text view is hidden whenever the weather, the profile, the text or its content is
     * missing or empty.
     */
    private void setupRainText() {
        if (mWeather != null && mWeather.getRainProfile() != null) {
            LocalisedText forecastText = mWeather.getRainProfile().getRainText();
            if (forecastText != null && !TextUtils.isEmpty(forecastText.getForecastLocalisedText())) {
                mRainText.setText(forecastText.getForecastLocalisedText());
                mRainText.setVisibility(VISIBLE);
            } else {
                mRainText.setVisibility(GONE);
            }
        } else {
            mRainText.setVisibility(GONE);
        }
    }

    /**
     * Any earlier timer is cancelled first. After a 1 s delay the graph gets DateTime.now() every
     * 1000 ms, run on the Timer's own thread rather than the UI thread.
     */
    private void setupTimeTicker() {
        cancelTimeTickers();
        mCurrentTimeTicker = new Timer();
        mCurrentTimeTickerTask = new TimerTask() {
            @Override
            public void run() {
                if (mRainGraph != null) {
                    mRainGraph.setCurrentDate(DateTime.now());
                }
            }
        };
        mCurrentTimeTicker.scheduleAtFixedRate(mCurrentTimeTickerTask, TimeUnit.SECONDS.toMillis(1), TimeUnit.SECONDS.toMillis(1));
    }

    /**
     * Any country other than NL or LU gets the default logo.
     */
    private void showAppLogo() {
        switch (mCountry) {
            case COUNTRY_NL:
                mAppImage.setImageResource(R.drawable.mto_ic_knmi);
                break;
            case COUNTRY_LU:
                mAppImage.setImageResource(R.drawable.mto_ic_meteolux);
                break;
            default:
                mAppImage.setImageResource(R.drawable.mto_ic_logo_irm_2);
        }
    }

    /**
     * Netherlands profiles use a fixed map. Otherwise the image comes from the current radar style
     * for the resolved theme. requestLayout lets the view remeasure for the new drawable.
     */
    private void showMap() {
        boolean isNetherlands = mWeather.getRainProfile() != null && CountryUtils.isNetherlands(mWeather.getRainProfile().getCountry());
        int backgroundRes = isNetherlands ? R.drawable.mto_ic_netherlands_map : ThemeManager.getInstance().getRadarStyle().getImageResId(ThemeManager.getInstance()
                .getTheme().resolve());
        Glide.with(mMapImage).load(backgroundRes).format(DecodeFormat.PREFER_RGB_565).into(new CustomTarget<Drawable>() {
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }

            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                if (getContext() != null) {
                    if (mMapImage != null) {
                        mMapImage.setImageDrawable(resource);
                        mMapImage.requestLayout();
                    }
                }
            }
        });
    }

    /**
     * Loads every frame whose time equals the selected date exactly. A date that matches no frame
     * leaves the foreground image unchanged.
     */
    private void showRainImageForSelectedDate(DateTime selectedDate) {
        if (mRainBitmaps == null || mRainBitmaps.isEmpty()) {
            return;
        }
        if (mMapForegroundImage == null) {
            return;
        }
        for (RainBitmap rainBitmap : mRainBitmaps) {
            DateTime bitmapDate = rainBitmap.getDateTime();
            if (selectedDate.equals(bitmapDate)) {
                loadImage(rainBitmap.getUrl(), mMapForegroundImage);
            }
        }
    }

    /**
     * Joins the graph's selected rain amount with the profile's unit text, so 1.2 and "mm" give
     * "1.2mm". Any exception is logged and leaves the previous text in place.
     */
    private void showRainQuantity() {
        try {
            String text = mRainGraph.getCurrentSelectedRain().getRainQuantityMillimeter() + mWeather.getRainProfile().getmUnit().getForecastLocalisedText();
            mRainHintText.setText(text);
        } catch (Exception e) {
            Log.d("mobeta", "Prod doesn't currently support the animation.unit");
        }
    }

    private void showSelectedTime(DateTime selectedDate) {
        String printableTime = DateUtils.printTimeShort(selectedDate);
        mTimeText.setText(printableTime);
    }

    /**
     * Opens the website that matches mCountry. NEW_TASK lets startActivity work even when the
     * view's context is not an Activity.
     */
    @OnClick (R.id.mto_view_radar_app_logo)
    public void onAppLogoClick() {
        Intent intent;
        switch (mCountry) {
            case COUNTRY_LU:
                intent = IntentUtils.openLink(AppContext.get().getString(R.string.mto_meteolux_website));
                break;
            case COUNTRY_NL:
                intent = IntentUtils.openLink(AppContext.get().getString(R.string.mto_knmi_website));
                break;
            default:
                intent = IntentUtils.openLink(AppContext.get().getString(R.string.mto_rmi_website));
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
    }

    /**
     * Releases the tickers and frames and unregisters from the bus. A later reattach does not
     * register again, since that only happens in init.
     */
    @Override
    protected void onDetachedFromWindow() {
        unbind();
        BusProvider.getBus().unregister(this);
        super.onDetachedFromWindow();
    }

    /**
     * Runs for each collapse event, including ones posted by other instances, and applies the
     * stored flag. It then asks the graph to redo its drag update.
     */
    @Subscribe
    public void onMapCollapseSettingsChanged(EventMapCollapseSettingsChanged event) {
        if (isCollapsedInSettings()) {
            collapse();
        } else {
            expand();
        }
        mRainGraph.forceDragUpdate();
    }

    /**
     * Stores the country and redraws the map and logo. showMap reads mWeather, so setWeather must
     * come first.
     */
    public void setCountry(String country) {
        mCountry = country;
        showMap();
        showAppLogo();
    }

    /**
     * The one path for changing the shown time, used by the ticker and the drag listener. Null
     * dates are ignored, and so is any date while the container is not visible.
     */
    public void setSelectedDate(DateTime selectedDate) {
        if (selectedDate != null && mRadarContainer.getVisibility() == VISIBLE) {
            showSelectedTime(selectedDate);
            showRainQuantity();
            showRainImageForSelectedDate(selectedDate);
            mRainGraph.setSelectedDate(selectedDate);
        }
    }

    /**
     * The graph gets its profile and interval before the ticker is built. The collapse state and
     * style button are applied last. Calling this again reruns all setup and replaces the ticker
     * and timer.
     */
    public void setWeather(Weather weather, boolean showFullScreenRadar) {
        mWeather = weather;
        mBackground.setVisibility(VISIBLE);
        mCollapse.setVisibility(VISIBLE);
        setupGraph();
        setupGraphHourBarView();
        setupDateTicker();
        setupTimeTicker();
        setupAnimationToggle();
        setupRainText();
        setupCollapse();
        setupRadarStyle(showFullScreenRadar);
    }

    /**
     * A null or empty URL is ignored and leaves the current overlay.
     */
    public void showOverlayImage(String url) {
        if (!TextUtils.isEmpty(url)) {
            loadImage((url), mMapOverlayImage);
        }
    }

    /**
     * Sorts the caller's own list in place by time, so the caller sees the new order. Passing null
     * clears the frames.
     */
    public void showRainImages(List<RainBitmap> rainBitmaps) {
        mRainBitmaps = rainBitmaps;
        if (rainBitmaps != null) {
            Collections.sort(rainBitmaps, (o1, o2) -> o1.getDateTime().compareTo(o2.getDateTime()));
        }
    }

    /**
     * Clears the very list that was passed to showRainImages, destroys the ticker and stops the
     * timer. Each field is nulled, so a repeat call does nothing more.
     */
    public void unbind() {
        if (mRainBitmaps != null) {
            mRainBitmaps.clear();
            mRainBitmaps = null;
        }
        if (mImageDateTicker != null) {
            mImageDateTicker.destroy();
            mImageDateTicker = null;
        }
        cancelTimeTickers();
    }
}
