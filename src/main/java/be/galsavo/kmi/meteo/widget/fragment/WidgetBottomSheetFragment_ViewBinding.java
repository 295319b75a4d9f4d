/*
 * Wires the four size buttons of the widget bottom sheet to the fragment's click handlers and
 * removes that wiring again in unbind. The constructor looks up each required button in the
 * inflated view, keeps a reference to it and attaches a click listener that calls the matching
 * handler on the target fragment. unbind drops the target and clears each listener and view
 * reference, and may run only once per binding.
 */
package be.galsavo.kmi.meteo.widget.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import be.galsavo.kmi.meteo.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WidgetBottomSheetFragment_ViewBinding implements Unbinder {
  private WidgetBottomSheetFragment target;

  private View viewSmall;

  private View viewMedium;

  private View viewLargeSize1;

  private View viewLargeSize2;

  @UiThread
  public WidgetBottomSheetFragment_ViewBinding(final WidgetBottomSheetFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mto_fragment_widget_bottom_sheet_small_image_button, "method 'onSmallWidgetClicked'");
    viewSmall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSmallWidgetClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.mto_fragment_widget_bottom_sheet_medium_image_button, "method 'onMediumWidgetClicked'");
    viewMedium = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMediumWidgetClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.mto_fragment_widget_bottom_sheet_large_size_1_image_button, "method 'onLargeSize1WidgetClicked'");
    viewLargeSize1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLargeSize1WidgetClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.mto_fragment_widget_bottom_sheet_large_size_2_image_button, "method 'onLargeSize2WidgetClicked'");
    viewLargeSize2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLargeSize2WidgetClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners stops the buttons from holding the anonymous listeners, which in turn
    // hold the fragment.
    viewSmall.setOnClickListener(null);
    viewSmall = null;
    viewMedium.setOnClickListener(null);
    viewMedium = null;
    viewLargeSize1.setOnClickListener(null);
    viewLargeSize1 = null;
    viewLargeSize2.setOnClickListener(null);
    viewLargeSize2 = null;
  }
}
