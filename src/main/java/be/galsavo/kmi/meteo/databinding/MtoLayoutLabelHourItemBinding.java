/*
 * Gives typed access to the IntervalBarView and label TextView of the mto_layout_label_hour_item
 * layout, under a RelativeLayout root. inflate builds the tree and passes it to bind. bind looks
 * up the interval bar and then the label, returning the holder only if both exist; otherwise it
 * throws a NullPointerException naming the missing id.
 */
package be.galsavo.kmi.meteo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.gui.views.widgets.IntervalBarView;

public final class MtoLayoutLabelHourItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is set from the cast root passed to bind, so it is the same view that
   * was inflated or handed in.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IntervalBarView mtoLayoutLabelHourItemIntervalBarView;

  @NonNull
  public final TextView mtoLayoutLabelHourItemLabelTextView;

  private MtoLayoutLabelHourItemBinding(@NonNull RelativeLayout rootView,
      @NonNull IntervalBarView mtoLayoutLabelHourItemIntervalBarView,
      @NonNull TextView mtoLayoutLabelHourItemLabelTextView) {
    this.rootView = rootView;
    this.mtoLayoutLabelHourItemIntervalBarView = mtoLayoutLabelHourItemIntervalBarView;
    this.mtoLayoutLabelHourItemLabelTextView = mtoLayoutLabelHourItemLabelTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MtoLayoutLabelHourItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MtoLayoutLabelHourItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens separately below.
    View root = inflater.inflate(R.layout.mto_layout_label_hour_item, parent, false);
    // Requires a non-null parent when true. If bind throws afterwards, the view remains attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MtoLayoutLabelHourItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.mto_layout_label_hour_item_interval_bar_view;
      // The result is cast to IntervalBarView on assignment, so a view with this id of any other
      // class throws ClassCastException instead of taking the missing-view path.
      IntervalBarView mtoLayoutLabelHourItemIntervalBarView = ViewBindings.findChildViewById(rootView, id);
      if (mtoLayoutLabelHourItemIntervalBarView == null) {
        break missingId;
      }

      // Checked second, so it is reported only when the interval bar was found.
      id = R.id.mto_layout_label_hour_item_label_text_view;
      TextView mtoLayoutLabelHourItemLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (mtoLayoutLabelHourItemLabelTextView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; it is cast only after both children are found.
      return new MtoLayoutLabelHourItemBinding((RelativeLayout) rootView,
          mtoLayoutLabelHourItemIntervalBarView, mtoLayoutLabelHourItemLabelTextView);
    }
    // id holds the last id tried, which is the one that failed, for example
    // package:id/mto_layout_label_hour_item_label_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
