/*
 * Assigns ReportDetailsFragment's twenty view fields from a root view after the parent
 * MenuFragment_ViewBinding has bound the fields it handles from the same root. It wires no click
 * listeners, so unbinding only nulls these fields and then hands over to the parent's unbind.
 * Every lookup is required and typed, so a missing id or a view of another class fails at
 * construction instead of later.
 */
package be.galsavo.kmi.meteo.gui.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.gui.views.widgets.ThemeAwareReportEntryConstraintLayout;

import butterknife.internal.Utils;

public class ReportDetailsFragment_ViewBinding extends MenuFragment_ViewBinding {
  /**
   * Kept separately from the parent's own reference so this class can detect its own double
   * unbind.
   */
  private ReportDetailsFragment target;

  @UiThread
  public ReportDetailsFragment_ViewBinding(ReportDetailsFragment target, View source) {
    // The parent binds first from the same source, so its fields exist before this class assigns
    // its own.
    super(target, source);

    this.target = target;

    // Each class argument must match the declared field type; the lookup throws if the view found
    // is of another class.
    target.mContentDetails = Utils.findRequiredViewAsType(source, R.id.mto_fragment_report_additional_details_content, "field 'mContentDetails'", FrameLayout.class);
    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.mto_fragment_report_details_main, "field 'mRootLayout'", LinearLayout.class);
    target.mReportButton = Utils.findRequiredViewAsType(source, R.id.mto_fragment_report_button, "field 'mReportButton'", Button.class);
    target.mLocationText = Utils.findRequiredViewAsType(source, R.id.mto_location_text, "field 'mLocationText'", TextView.class);
    target.mLocationEdit = Utils.findRequiredViewAsType(source, R.id.mto_item_report_location_edit, "field 'mLocationEdit'", TextView.class);
    target.mCalendarText = Utils.findRequiredViewAsType(source, R.id.mto_calendar_text, "field 'mCalendarText'", TextView.class);
    target.mCalendarEdit = Utils.findRequiredViewAsType(source, R.id.mto_item_report_calendar_edit, "field 'mCalendarEdit'", TextView.class);
    target.mPictureStateSwitcher = Utils.findRequiredViewAsType(source, R.id.picture_state_switcher, "field 'mPictureStateSwitcher'", ViewAnimator.class);
    target.mPictureNext = Utils.findRequiredViewAsType(source, R.id.mto_item_picture_identity_next, "field 'mPictureNext'", ImageView.class);
    target.mPicturePick = Utils.findRequiredViewAsType(source, R.id.mto_item_picture_pick, "field 'mPicturePick'", ImageView.class);
    // The photo box is looked up as the custom ThemeAwareReportEntryConstraintLayout, not as a
    // plain layout.
    target.mPhotoBox = Utils.findRequiredViewAsType(source, R.id.picture_state_switcher_view, "field 'mPhotoBox'", ThemeAwareReportEntryConstraintLayout.class);
    target.mPictureTrash = Utils.findRequiredViewAsType(source, R.id.mto_picture_view_trash, "field 'mPictureTrash'", ImageView.class);
    target.mBackgroundPictureView = Utils.findRequiredViewAsType(source, R.id.mto_picture_view_background_picture, "field 'mBackgroundPictureView'", ImageView.class);
    target.mPictureView = Utils.findRequiredViewAsType(source, R.id.mto_picture_view_picture, "field 'mPictureView'", ImageView.class);
    target.mInfoBox = Utils.findRequiredViewAsType(source, R.id.mto_picture_info_box, "field 'mInfoBox'", ConstraintLayout.class);
    target.mPicturePlace = Utils.findRequiredViewAsType(source, R.id.mto_picture_view_place, "field 'mPicturePlace'", TextView.class);
    target.mPictureTime = Utils.findRequiredViewAsType(source, R.id.mto_picture_view_time, "field 'mPictureTime'", TextView.class);
    target.mPictureType = Utils.findRequiredViewAsType(source, R.id.mto_item_picture_view_type, "field 'mPictureType'", ImageView.class);
    // mSwitcher and mPictureStateSwitcher are distinct ViewAnimators bound from different ids.
    target.mSwitcher = Utils.findRequiredViewAsType(source, R.id.mto_fragment_report_switcher, "field 'mSwitcher'", ViewAnimator.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.mto_fragment_report_loader, "field 'mProgress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ReportDetailsFragment target = this.target;
    // Throws on a second call, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentDetails = null;
    target.mRootLayout = null;
    target.mReportButton = null;
    target.mLocationText = null;
    target.mLocationEdit = null;
    target.mCalendarText = null;
    target.mCalendarEdit = null;
    target.mPictureStateSwitcher = null;
    target.mPictureNext = null;
    target.mPicturePick = null;
    target.mPhotoBox = null;
    target.mPictureTrash = null;
    target.mBackgroundPictureView = null;
    target.mPictureView = null;
    target.mInfoBox = null;
    target.mPicturePlace = null;
    target.mPictureTime = null;
    target.mPictureType = null;
    target.mSwitcher = null;
    target.mProgress = null;

    // The parent is unbound last, so its own guard runs and its fields are cleared after this
    // class's fields. If the guard above throws, the parent's fields stay bound.
    super.unbind();
  }
}
