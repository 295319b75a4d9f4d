/*
 * Drives the single-observation report screen from setup to send. newInstance puts the type in the
 * arguments, onCreate reads it back, and onViewCreated adds the type's panel from createPanel,
 * shows place and time, and wires the buttons. Three fields carry the user's choices between
 * callbacks: mCity from the city search result, mPictureUri from the image picker, and mPanel for
 * level and extra value; updatePictureState derives which picture step shows from mPictureUri and
 * the stored login flag. sendObservation hides the button behind the loader and hands everything
 * to PushObservationManager; the bus handlers then either close the activity or bring the button
 * back.
 */
package be.galsavo.kmi.meteo.gui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewAnimator;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.common.bus.events.EventConnectionError;
import be.galsavo.kmi.meteo.common.bus.events.EventOnPushObservationError;
import be.galsavo.kmi.meteo.common.bus.events.EventOnPushObservationSent;
import be.galsavo.kmi.meteo.common.managers.CityManager;
import be.galsavo.kmi.meteo.common.managers.DayStatusManager;
import be.galsavo.kmi.meteo.common.managers.PushObservationManager;
import be.galsavo.kmi.meteo.common.managers.ThemeManager;
import be.galsavo.kmi.meteo.common.managers.generals.PreferencesManager;
import be.galsavo.kmi.meteo.common.models.City;
import be.galsavo.kmi.meteo.common.models.DayPeriod;
import be.galsavo.kmi.meteo.common.utils.DateUtils;
import be.galsavo.kmi.meteo.gui.activities.SearchCitiesActivity;
import be.galsavo.kmi.meteo.gui.activities.settings.AccountActivity;
import be.galsavo.kmi.meteo.gui.views.report.BadConditionsView;
import be.galsavo.kmi.meteo.gui.views.report.FloodView;
import be.galsavo.kmi.meteo.gui.views.report.FogView;
import be.galsavo.kmi.meteo.gui.views.report.HailView;
import be.galsavo.kmi.meteo.gui.views.report.OpticalPhenomenonView;
import be.galsavo.kmi.meteo.gui.views.report.OvercastView;
import be.galsavo.kmi.meteo.gui.views.report.PushObservationInterface;
import be.galsavo.kmi.meteo.gui.views.report.RainView;
import be.galsavo.kmi.meteo.gui.views.report.SnowCoverView;
import be.galsavo.kmi.meteo.gui.views.report.SnowView;
import be.galsavo.kmi.meteo.gui.views.report.SunAndCloudView;
import be.galsavo.kmi.meteo.gui.views.report.SunView;
import be.galsavo.kmi.meteo.gui.views.report.ThunderstormView;
import be.galsavo.kmi.meteo.gui.views.report.WhirlwindView;
import be.galsavo.kmi.meteo.gui.views.widgets.ThemeAwareReportEntryConstraintLayout;
import be.galsavo.kmi.meteo.utils.ImageUtil;
import be.galsavo.kmi.meteo.utils.SnackbarUtils;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.squareup.otto.Subscribe;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.joda.time.DateTime;

/**
 * Reports one observation of a given type: the type's panel, the place (the current location
 * unless another city is chosen), the time (now), an optional picture (for a logged-in user) and
 * the report button. The outcome comes back on the bus.
 */
public class ReportDetailsFragment extends MenuFragment {

    /**
     * Key for the Type in the arguments bundle; enums are Serializable, so putSerializable and
     * getSerializable round-trip it.
     */
    private static final String ARG_TYPE = "ARG_TYPE";
    /**
     * The request codes tell the two results apart in onActivityResult, so they must stay
     * distinct.
     */
    private static final int REQUEST_CODE_PICK_PICTURE = 1;
    private static final int REQUEST_CODE_PICK_CITY = 2;

    @BindView(R.id.mto_fragment_report_additional_details_content)
    FrameLayout mContentDetails;
    @BindView(R.id.mto_fragment_report_details_main)
    LinearLayout mRootLayout;
    @BindView(R.id.mto_fragment_report_button)
    Button mReportButton;
    @BindView(R.id.mto_location_text)
    TextView mLocationText;
    @BindView(R.id.mto_item_report_location_edit)
    TextView mLocationEdit;
    @BindView(R.id.mto_calendar_text)
    TextView mCalendarText;
    @BindView(R.id.mto_item_report_calendar_edit)
    TextView mCalendarEdit;
    /**
     * Three states: identify (mPictureNext), pick (mPicturePick) and preview (mPhotoBox); these
     * views may sit deeper than the animator's direct children, which is why showChild walks up
     * from them.
     */
    @BindView(R.id.picture_state_switcher)
    ViewAnimator mPictureStateSwitcher;
    @BindView(R.id.mto_item_picture_identity_next)
    ImageView mPictureNext;
    @BindView(R.id.mto_item_picture_pick)
    ImageView mPicturePick;
    @BindView(R.id.picture_state_switcher_view)
    ThemeAwareReportEntryConstraintLayout mPhotoBox;
    @BindView(R.id.mto_picture_view_trash)
    ImageView mPictureTrash;
    @BindView(R.id.mto_picture_view_background_picture)
    ImageView mBackgroundPictureView;
    @BindView(R.id.mto_picture_view_picture)
    ImageView mPictureView;
    @BindView(R.id.mto_picture_info_box)
    ConstraintLayout mInfoBox;
    @BindView(R.id.mto_picture_view_place)
    TextView mPicturePlace;
    @BindView(R.id.mto_picture_view_time)
    TextView mPictureTime;
    @BindView(R.id.mto_item_picture_view_type)
    ImageView mPictureType;
    /**
     * Swaps between the report button and the loader while a send is in flight.
     */
    @BindView(R.id.mto_fragment_report_switcher)
    ViewAnimator mSwitcher;
    @BindView(R.id.mto_fragment_report_loader)
    ProgressBar mProgress;

    /**
     * Null when the fragment was created without arguments; the report button is then disabled,
     * because sendObservation dereferences it.
     */
    private Type mType;
    @Nullable
    private PushObservationInterface mPanel;
    /**
     * Null reports at the current location, sent as coordinates by PushObservationManager.
     */
    @Nullable
    private City mCity;
    /**
     * Set by the picker and cleared by the trash button; non-null both selects the preview state
     * and makes sendObservation attach the image.
     */
    @Nullable
    private Uri mPictureUri;

    public static ReportDetailsFragment newInstance(Type type) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_TYPE, type);
        ReportDetailsFragment fragment = new ReportDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fragment arguments survive recreation, so the type is restored here after a
        // configuration change too.
        mType = getArguments() == null ? null : (Type) getArguments().getSerializable(ARG_TYPE);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.mto_fragment_report_details;
    }

    @Override
    protected String getScreenTitle() {
        // Falls back to the generic title when no type was given.
        return getString(mType != null ? mType.getShortTitle() : R.string.mto_report_observation);
    }

    @Override
    protected void applyTheme(ThemeManager.Theme theme) {
        mRootLayout.setBackgroundResource(theme.getObservationBackgroundColor());
        mToolbar.setBackgroundResource(theme.getObservationStatusBarColor());
        mToolbar.setTitleTextColor(getResources().getColor(theme.getObservationTextColor()));
        Drawable navigationIcon = mToolbar.getNavigationIcon();
        if (navigationIcon != null) {
            // mutate gives this icon its own state, so the accent tint does not spread to other
            // users of the same drawable.
            navigationIcon.mutate().setColorFilter(getResources().getColor(theme.getAccentColor()), PorterDuff.Mode.SRC_ATOP);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Null for WIND, for a null type and for any type without a case; the details area then
        // stays empty. A non-null panel is added as a View, so each class createPanel returns must
        // be a View.
        mPanel = createPanel(getContext(), mType);
        if (mPanel != null) {
            mContentDetails.addView((View) mPanel);
        }
        updateLocation();
        // Shown once, at view creation; sendObservation takes DateTime.now() again, so the time
        // sent is when the button is pressed, not the one shown.
        mCalendarText.setText(DateUtils.printDateTime(DateTime.now(), true, true));
        // The observation is always reported for now.
        mCalendarEdit.setVisibility(View.GONE);
        // The chosen city comes back through onActivityResult under REQUEST_CODE_PICK_CITY.
        mLocationEdit.setOnClickListener(v -> startActivityForResult(SearchCitiesActivity.createIntent(getActivity(), true, false), REQUEST_CODE_PICK_CITY));

        // Opens the account screen; when the user comes back, onResume reads the login flag again
        // and may move to the pick step.
        mPictureNext.setOnClickListener(v -> startActivity(AccountActivity.createIntent(getActivity())));
        mPicturePick.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(intent, REQUEST_CODE_PICK_PICTURE);
        });
        mPictureTrash.setOnClickListener(v -> {
            // Clearing the URI first makes updatePictureState leave the preview: it goes to pick
            // if logged in, to identify otherwise.
            mPictureUri = null;
            mPictureView.setImageDrawable(null);
            mBackgroundPictureView.setImageDrawable(null);
            updatePictureState();
        });

        mReportButton.setEnabled(mType != null);
        mReportButton.setOnClickListener(v -> sendObservation());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The user may have logged in from the identify step.
        updatePictureState();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or search, or one that returns no Intent, leaves the current choice
        // unchanged.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        // A picture result without a URI matches neither branch, since its request code is not the
        // city one.
        if (requestCode == REQUEST_CODE_PICK_PICTURE && data.getData() != null) {
            mPictureUri = data.getData();
            showPicture();
        } else if (requestCode == REQUEST_CODE_PICK_CITY) {
            // A null city keeps the previous choice, including staying on the current location.
            City city = data.getParcelableExtra(SearchCitiesFragment.CITY);
            if (city != null) {
                mCity = city;
                updateLocation();
            }
        }
    }

    @Subscribe
    public void onEventOnPushObservationSent(EventOnPushObservationSent event) {
        Toast.makeText(getContext(), R.string.mto_report_sending_observation_success, Toast.LENGTH_LONG).show();
        // The activity is closed only while the fragment is still attached.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Subscribe
    public void onEventOnPushObservationError(EventOnPushObservationError event) {
        // Back to the report button so the user can retry; the panel, city and picture are all
        // kept.
        showChild(mSwitcher, mReportButton);
        SnackbarUtils.showErrorCancel(getView(), getString(R.string.mto_report_sending_observation_error));
    }

    @Subscribe
    public void onEventConnectionError(EventConnectionError event) {
        // The activity shows the message; the user can try again.
        showChild(mSwitcher, mReportButton);
    }

    private void sendObservation() {
        // Loader first, then the work: the image is encoded before the manager is called, and the
        // outcome comes back only through the bus handlers above.
        showChild(mSwitcher, mProgress);
        // Null when no picture was chosen, so the report goes out without an image.
        String imageBase64 = mPictureUri != null ? ImageUtil.processForUploading(getContext(), mPictureUri) : null;
        // Without a panel, as for WIND, the report carries level 0 and no extra value.
        int level = mPanel != null ? mPanel.getLevel() : 0;
        Integer extraValue = mPanel != null ? mPanel.extraValue() : null;
        // mType is non-null here because the button is enabled only with a type; the time is taken
        // at the moment of the press.
        PushObservationManager.getInstance().sendPushObservation(mCity, DateTime.now(), mType.getTypeValue(), level, extraValue, imageBase64);
    }

    private void updateLocation() {
        // Relies on getCurrentLocationCity returning a city whenever no city was chosen.
        mLocationText.setText(mCity != null ? mCity.getName() : CityManager.getInstance().getCurrentLocationCity().getName());
    }

    /**
     * Without a login only the identify step shows; once logged in, the pick step, or the preview
     * when a picture is chosen.
     */
    private void updatePictureState() {
        // Read on each call rather than cached, so a login made in AccountActivity shows on the
        // next onResume; a missing key counts as logged out.
        boolean loggedIn = PreferencesManager.getInstance().getPreferencesFor(PreferencesManager.PreferenceFile.USER)
                .getBoolean(PreferencesManager.USER_LOGGED_IN, false);
        // The picture wins over login: a chosen picture shows the preview even if the flag now
        // reads false; otherwise logged in gives pick and logged out gives identify.
        showChild(mPictureStateSwitcher, mPictureUri != null ? mPhotoBox : loggedIn ? mPicturePick : mPictureNext);
    }

    /**
     * Shows the child of the animator that holds the given view.
     */
    private static void showChild(ViewAnimator animator, View view) {
        // Climbs from view to the ancestor that is a direct child of the animator; view must lie
        // inside animator, or the climb reaches a null parent and throws. For example, for a
        // button inside a wrapper layout, the loop stops at the wrapper and that index is
        // displayed.
        while (view.getParent() != animator) {
            view = (View) view.getParent();
        }
        animator.setDisplayedChild(animator.indexOfChild(view));
    }

    private void showPicture() {
        // The picture and a blurred copy are loaded separately; the blurred one, with
        // BlurTransformation radius 25 and sampling 2, fills the backdrop.
        Glide.with(this).load(mPictureUri).into(mPictureView);
        Glide.with(this).load(mPictureUri).apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 2))).into(mBackgroundPictureView);
        // Copies the place text at pick time; a city chosen later updates mLocationText but not
        // this label.
        mPicturePlace.setText(mLocationText.getText());
        mPictureTime.setText(DateUtils.printFullTime(DateTime.now()));
        // The small type icon follows DayStatusManager: the night variant at night, the day
        // variant otherwise.
        mPictureType.setImageResource(mType.getMiniDrawableResFor(DayStatusManager.isNight() ? DayPeriod.NIGHT : DayPeriod.DAY));
        // Called last so the preview becomes visible only after its views are filled.
        updatePictureState();
    }

    /**
     * WIND has no panel: its report carries only the type.
     */
    @Nullable
    private static PushObservationInterface createPanel(Context context, @Nullable Type type) {
        if (type == null) {
            return null;
        }
        // default covers WIND and any type without its own case.
        switch (type) {
            case FAIR:
                return new SunView(context);
            case CLOUDY:
                return new SunAndCloudView(context);
            case OVERCAST:
                return new OvercastView(context);
            case RAIN:
                return new RainView(context);
            case THUNDER:
                return new ThunderstormView(context);
            case HAIL:
                return new HailView(context);
            case WHIRLWIND:
                return new WhirlwindView(context);
            case FLOOD:
                return new FloodView(context);
            case SNOW:
                return new SnowView(context);
            case SNOW_COVER:
                return new SnowCoverView(context);
            case ROAD_BAD_CONDITIONS:
                return new BadConditionsView(context);
            case FOG:
                return new FogView(context);
            case OPTICAL_PHENOMENON:
                return new OpticalPhenomenonView(context);
            default:
                return null;
        }
    }

    /**
     * Observation types in the order of the report grid. The type value is the category id the
     * server receives as "type" and returns as a dashboard item's "category".
     */
    public enum Type {
        /**
         * Values run 1 to 14 in declaration order, each used once, so fromValue finds at most one
         * match; WIND is 7.
         */
        FAIR(1, R.string.mto_report_type_fair, R.drawable.mto_large_sun,
                R.drawable.mto_report_type_fair_mini_day, R.drawable.mto_report_type_fair_mini_night),
        CLOUDY(2, R.string.mto_report_type_cloudy, R.drawable.mto_large_sun_and_cloud,
                R.drawable.mto_report_type_cloudy_mini_day, R.drawable.mto_report_type_cloudy_mini_night),
        OVERCAST(3, R.string.mto_report_type_overcast, R.drawable.mto_report_type_overcast,
                R.drawable.mto_report_type_overcast_mini_day, R.drawable.mto_report_type_overcast_mini_night),
        RAIN(4, R.string.mto_report_type_rain, R.drawable.mto_normal_rain,
                R.drawable.mto_report_type_rain_mini_day, R.drawable.mto_report_type_rain_mini_night),
        THUNDER(5, R.string.mto_report_type_thunder, R.drawable.mto_only_thunder,
                R.drawable.mto_report_type_thunder_mini_day, R.drawable.mto_report_type_thunder_mini_night),
        HAIL(6, R.string.mto_report_type_hail, R.drawable.mto_pea,
                R.drawable.mto_report_type_hail_mini_day, R.drawable.mto_report_type_hail_mini_night),
        WIND(7, R.string.mto_report_type_wind, R.drawable.mto_report_type_wind,
                R.drawable.mto_report_type_wind_mini_day, R.drawable.mto_report_type_wind_mini_night),
        WHIRLWIND(8, R.string.mto_report_type_whirlwind, R.drawable.mto_tornado,
                R.drawable.mto_report_type_whirlwind_mini_day, R.drawable.mto_report_type_whirlwind_mini_night),
        FLOOD(9, R.string.mto_report_type_flood, R.drawable.mto_med_flood_road,
                R.drawable.mto_report_type_flood_mini_day, R.drawable.mto_report_type_flood_mini_night),
        SNOW(10, R.string.mto_report_type_snow, R.drawable.mto_big_snow,
                R.drawable.mto_report_type_snow_mini_day, R.drawable.mto_report_type_snow_mini_night),
        SNOW_COVER(11, R.string.mto_report_type_snow_cover, R.drawable.mto_report_type_snow_cover,
                R.drawable.mto_report_type_snow_cover_mini_day, R.drawable.mto_report_type_snow_cover_mini_night),
        ROAD_BAD_CONDITIONS(12, R.string.mto_report_type_road_bad_conditions, R.drawable.mto_road_ice,
                R.drawable.mto_report_type_road_bad_conditions_mini_day, R.drawable.mto_report_type_road_bad_conditions_mini_night),
        FOG(13, R.string.mto_report_type_fog, R.drawable.mto_fog_200m,
                R.drawable.mto_report_type_fog_mini_day, R.drawable.mto_report_type_fog_mini_night),
        OPTICAL_PHENOMENON(14, R.string.mto_report_type_optical_phenomenon, R.drawable.mto_med_rainbow,
                R.drawable.mto_report_type_optical_phenomenon_mini_day, R.drawable.mto_report_type_optical_phenomenon_mini_night);

        private final int mTypeValue;
        @StringRes
        private final int mShortTitle;
        @DrawableRes
        private final int mDrawableRes;
        @DrawableRes
        private final int mMiniDayDrawableRes;
        @DrawableRes
        private final int mMiniNightDrawableRes;

        Type(int typeValue, @StringRes int shortTitle, @DrawableRes int drawableRes,
             @DrawableRes int miniDayDrawableRes, @DrawableRes int miniNightDrawableRes) {
            mTypeValue = typeValue;
            mShortTitle = shortTitle;
            mDrawableRes = drawableRes;
            mMiniDayDrawableRes = miniDayDrawableRes;
            mMiniNightDrawableRes = miniNightDrawableRes;
        }

        /**
         * Null when no type has this value.
         */
        @Nullable
        public static Type fromValue(int value) {
            // Linear scan over all fourteen constants; e.g. fromValue(5) returns THUNDER and
            // fromValue(0) returns null, so callers must check the result.
            for (Type type : values()) {
                if (type.mTypeValue == value) {
                    return type;
                }
            }
            return null;
        }

        /**
         * Sent as-is by sendObservation through PushObservationManager.
         */
        public int getTypeValue() {
            return mTypeValue;
        }

        @StringRes
        public int getShortTitle() {
            return mShortTitle;
        }

        /**
         * The large drawable of this type, separate from the mini day and night icons.
         */
        @DrawableRes
        public int getDrawableRes() {
            return mDrawableRes;
        }

        /**
         * Small icon for a dashboard row, in its night variant for NIGHT and its day one otherwise.
         */
        @DrawableRes
        public int getMiniDrawableResFor(DayPeriod dayPeriod) {
            // Any period other than NIGHT, including null, gets the day icon.
            return dayPeriod == DayPeriod.NIGHT ? mMiniNightDrawableRes : mMiniDayDrawableRes;
        }
    }
}
