/*
 * Connects a WarningDayViewPager to its inflated layout. It assigns the region list field and
 * wires the three day tabs so that each click is passed to the pager's onClick along with the
 * tapped view, which lets the pager tell the tabs apart by id. unbind undoes all of this and may
 * run only once.
 */
package be.galsavo.kmi.meteo.gui.views.layouts.warnings;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import be.galsavo.kmi.meteo.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WarningDayViewPager_ViewBinding implements Unbinder {
  private WarningDayViewPager target;

  private View viewToday;

  private View viewTomorrow;

  private View viewAfterTomorrow;

  @UiThread
  public WarningDayViewPager_ViewBinding(WarningDayViewPager target) {
    // The pager serves as both the target and the view searched for ids, because it inflates its
    // layout into itself.
    this(target, target);
  }

  @UiThread
  public WarningDayViewPager_ViewBinding(final WarningDayViewPager target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw an exception naming the field or method
    // when the id is missing from the layout, instead of returning null.
    target.mWarningRegionListView = Utils.findRequiredViewAsType(source, R.id.mto_view_day_pager_view_pager, "field 'mWarningRegionListView'", WarningRegionListView.class);
    view = Utils.findRequiredView(source, R.id.mto_view_day_pager_today_text_view, "method 'onClick'");
    viewToday = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled on the main thread, so a quick double tap selects a day only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mto_view_day_pager_tomorrow_text_view, "method 'onClick'");
    viewTomorrow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mto_view_day_pager_after_tomorrow_text_view, "method 'onClick'");
    viewAfterTomorrow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call throws, because target is set to null on the first. The tab views are kept
    // only so their listeners can be removed here.
    WarningDayViewPager target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWarningRegionListView = null;

    viewToday.setOnClickListener(null);
    viewToday = null;
    viewTomorrow.setOnClickListener(null);
    viewTomorrow = null;
    viewAfterTomorrow.setOnClickListener(null);
    viewAfterTomorrow = null;
  }
}
