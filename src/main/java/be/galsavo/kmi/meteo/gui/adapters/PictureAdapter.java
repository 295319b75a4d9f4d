package be.galsavo.kmi.meteo.gui.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;

import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.common.bus.BusProvider;
import be.galsavo.kmi.meteo.common.managers.NotificationManager;
import be.galsavo.kmi.meteo.common.managers.ThemeManager;
import be.galsavo.kmi.meteo.common.models.dashboard.DashboardObservation;
import be.galsavo.kmi.meteo.common.models.dashboard.DashboardType;
import be.galsavo.kmi.meteo.common.models.dashboard.ReportPictureRequest;
import be.galsavo.kmi.meteo.common.utils.DateUtils;
import be.galsavo.kmi.meteo.gui.activities.image.FullScreenImageActivity;
import be.galsavo.kmi.meteo.gui.fragments.ReportDetailsFragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.sellevex.toolkit.adapters.BaseInternalRecyclerAdapter;
import com.sellevex.toolkit.adapters.BaseRecyclerListAdapter;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * This adapter allows to display the weather pictures.
 * It delegates the part relative to the downloading of the image to Glide
 * @see <a href="https://github.com/bumptech/glide">Glide</a>
 * @see <a href="https://github.com/wasabeef/glide-transformations">Glide Transformations</a>
 */
public class PictureAdapter extends BaseRecyclerListAdapter<PictureAdapter.PictureViewHolder, DashboardObservation> {

    private DashboardType dashboardType;

    /**
     *
     * @param dashboardType  differentiate Community from the other dashboards
     */
    public PictureAdapter(DashboardType dashboardType) {
        this.dashboardType = dashboardType;
    }

    @Override
    public void bindViewHolder(PictureViewHolder holder, Context context, int position) {

        // A null item returns before any view is touched, so a recycled row keeps whatever the
        // previous item bound into it.
        DashboardObservation item = getData().get(position);
        if (item == null) {
            return;
        }

        // Any exception during binding, such as a non-numeric category, is swallowed. The row is
        // then cleared.
        try {
            //Get the type of observation
            ReportDetailsFragment.Type type = ReportDetailsFragment.Type.fromValue(Integer.parseInt(item.getCategory()));
            holder.getIcon().setImageDrawable(context.getResources().getDrawable(type.getMiniDrawableResFor(item.getDayPeriod())));
            holder.getPlace().setText(item.getCityName().getAppLocalisedText());
            holder.getTime().setText(DateUtils.printFullTime(item.getTimestamp()));

            // Holders are recycled, so the picture views are hidden first. An item with a null or
            // empty url then shows only icon, place and time, not a previous item's picture.
            holder.getReport().setVisibility(View.GONE);
            holder.getBackgroundPicture().setVisibility(View.GONE);
            holder.getPicture().setVisibility(View.GONE);


            String url = item.getUrl();
            if (url != null && !url.isEmpty()) {
                //set the image
                holder.setImage(context, item.getUrl());
                //Allows to have a full screen picture by clicking on
                holder.setupFullScreenImage(item.getUrl());
                //Allows to collapse the picture by clicking on it when it is expanded
                holder.setupCollapse();
                //Allows to report a picture
                holder.setupReport(NotificationManager.getInstance().getCurrentNotificationConfiguration().getDeviceId(), item.getId(),dashboardType);

                // This has to run after setupReport, because expandPicture reads the dashboard
                // type that setupReport stores on the holder to decide whether the report button
                // appears.
                if (dashboardType == DashboardType.COMMUNITY) {
                    //By default the picture are all expanded for the community
                    holder.expandPicture();
                }else {
                    //By default the picture are all collapsed for the other dashboards
                    holder.collapsePicture();
                }

            } else {
                holder.clearPicture(context);
            }

        } catch (Exception e) {
            holder.getIcon().setImageDrawable(null);
            holder.getPlace().setText(null);
            holder.getTime().setText(null);
            holder.collapsePicture();
            holder.clearPicture(context);
        }
    }

    @Override
    public PictureViewHolder createHolderView(Context context, ViewGroup parent, int viewType) {
        // The view is not attached to the parent here because the RecyclerView attaches item views
        // itself.
        return new PictureViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.mto_item_dashboard_picture, parent, false));
    }



    public static class PictureViewHolder extends BaseInternalRecyclerAdapter.BaseItemViewHolder {


        /**
         * This stays null until setupReport is called, so expandPicture keeps the report button
         * hidden before that.
         */
        private DashboardType dashboardType;
        private ImageView icon;
        private TextView place;
        private TextView time;
        private ImageView report;
        /**
         * The background shows the same image cropped, blurred and rounded, behind the sharp
         * picture.
         */
        private ImageView backgroundPicture; // use to have a blurred background
        private ImageView picture;

        public PictureViewHolder(View itemView) {
            super(itemView);

            icon = (ImageView) itemView.findViewById(R.id.mto_item_dashboard_picture_icon);
            place = (TextView) itemView.findViewById(R.id.mto_item_dashboard_picture_place);
            time = (TextView) itemView.findViewById(R.id.mto_item_dashboard_picture_time);
            report = (ImageView) itemView.findViewById(R.id.mto_item_dashboard_picture_report);
            backgroundPicture = (ImageView) itemView.findViewById(R.id.mto_item_dashboard_background_picture);
            picture = (ImageView) itemView.findViewById(R.id.mto_item_dashboard_picture);
        }

        private ImageView getBackgroundPicture() {
            return backgroundPicture;
        }

        private ImageView getIcon() {
            return icon;
        }

        private ImageView getPicture() {
            return picture;
        }


        private TextView getPlace() {
            return place;
        }

        private ImageView getReport() {
            return report;
        }

        private TextView getTime() {
            return time;
        }

        private void clearPicture(Context context) {
            getRootView().setOnClickListener(null);
            Glide.with(context).clear(picture);
            Glide.with(context).clear(backgroundPicture);
        }

        /**
         * Ask for confirmation before reporting a picture
         *
         * @param deviceUId user device id
         * @param id id of the picture to report
         */
        public void askReportingConfirmation(final String deviceUId,final String id) {
            // The dialog colours follow the resolved theme: light text on a dark background for
            // NIGHT, black on white otherwise.
            ThemeManager.Theme theme = ThemeManager.getInstance().getTheme().resolve();

            @ColorRes
            int accentColorId = theme.getAccentColor();
            @ColorRes
            int titleColorId = theme == ThemeManager.Theme.NIGHT ? R.color.mto_white : R.color.mto_black;
            @ColorRes
            int backgroundColorId = theme == ThemeManager.Theme.NIGHT ? R.color.mto_entry_background : R.color.mto_white;

            MaterialDialog dialog = new MaterialDialog.Builder(getRootView().getContext())
                    .title(R.string.mto_dashboard_report_confirmation_title)
                    .titleColorRes(titleColorId)
                    .content(R.string.mto_dashboard_report_confirmation)
                    .contentColorRes(titleColorId)
                    .backgroundColorRes(backgroundColorId)
                    .positiveText(R.string.mto_dashboard_report_confirmation_positive)
                    .positiveColor(getRootView().getContext().getResources().getColor(accentColorId))
                    .onPositive((dialog1, which) -> {
                        // The report is only posted on the bus; this holder does nothing further
                        // with it.
                        BusProvider.getBus().post(new ReportPictureRequest(deviceUId, id));
                        dialog1.dismiss();
                    })
                    .negativeText(R.string.mto_dashboard_report_confirmation_negative)
                    .negativeColor(getRootView().getContext().getResources().getColor(accentColorId))
                    .onNegative((dialog12, which) -> {
                        dialog12.dismiss();
                    })
                    .build();
            dialog.show();
        }

        /**
         * This method is called by default for the non-community pics.
         * It aims to collapse the picture (reduces the display to icon, place, time
         */
        public void collapsePicture() {
            // The icon, place and time views stay untouched, so a collapsed row still shows them.
            picture.setVisibility(View.GONE);
            report.setVisibility(View.GONE);
            backgroundPicture.setVisibility(View.GONE);
        }

        /**
         * This method is called by default for the Community Pics
         * It aims to expand the picture and consequently the more information for each observations
         */
        public void expandPicture() {
            picture.setVisibility(View.VISIBLE);
            // The report button only appears on the Community dashboard; other dashboards expand
            // without it.
            if(dashboardType == DashboardType.COMMUNITY)
            report.setVisibility(View.VISIBLE);
            backgroundPicture.setVisibility(View.VISIBLE);
        }

        /**
         * This aims to set the image to the imageView and to download the image from the given url
         *
         * @param context current context
         * @param url     Url of the image that we want to display
         */
        public void setImage(Context context, String url) {

            // Transformations apply in order: crop to the view first, then blur (radius 25,
            // downsampled by 2), then round the corners with a 15 px radius.
            MultiTransformation transformations = new MultiTransformation<>(new CenterCrop(),
                    new BlurTransformation(25, 2),
                    new RoundedCorners(15));

            // Both views load the same url with their own transformations, so each may show at a
            // different moment.
            Glide.with(context)
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .apply(RequestOptions.bitmapTransform(transformations))
                    .into(backgroundPicture);

            Glide.with(context)
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(15)))
                    .into(picture);


        }

        /**
         * This aims to collapse or expand the picture when clicked on it.
         * Collapsing the picture means that we display less information about the observation compared to what we display by default
         */
        public void setupCollapse() {
            getRootView().setOnClickListener(v -> {
                // The picture's visibility alone decides the toggle, so the report and background
                // views always follow it.
                if (picture.getVisibility() == View.VISIBLE) {
                    collapsePicture();
                } else {
                    expandPicture();
                }
            });

        }

        /**
         * This enables to view the full version of the picture
         *
         * @param url of the picture
         */
        public void setupFullScreenImage(String url) {
            // Only a tap on the picture itself opens full screen; a tap elsewhere on the row
            // toggles collapse.
            picture.setOnClickListener(v -> {
                Intent intent = FullScreenImageActivity.createIntent(v.getContext(), url);
                v.getContext().startActivity(intent);
            });
        }

        /**
         * The dashboard type stored here must be set before expandPicture runs.
         */
        public void setupReport(final String deviceUId, final String id, DashboardType dashboardType) {
            this.dashboardType = dashboardType;
            report.setOnClickListener(v -> {
                askReportingConfirmation(deviceUId, id);
            });
        }
    }
}
