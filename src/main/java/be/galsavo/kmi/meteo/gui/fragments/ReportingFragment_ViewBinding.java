/*
 * Binds the container and WebView fields, and links the report and dashboard buttons to the
 * fragment's click methods through debouncing listeners. Each lookup fails if its view is missing
 * from the layout. The button views are kept so that unbind can detach their listeners, clear the
 * fields and then unbind the parent. A second unbind call throws IllegalStateException.
 */
package be.galsavo.kmi.meteo.gui.fragments;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;

import androidx.annotation.UiThread;

import be.galsavo.kmi.meteo.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ReportingFragment_ViewBinding extends MenuFragment_ViewBinding {
  private ReportingFragment target;

  private View reportButtonView;

  private View dashboardButtonView;

  @UiThread
  public ReportingFragment_ViewBinding(final ReportingFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mContainer = Utils.findRequiredView(source, R.id.mto_reporting_container, "field 'mContainer'");
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mto_fragment_reporting_web_view, "field 'mWebView'", WebView.class);
    View view;
    // The description strings passed to findRequiredView name the field or method, and they appear
    // in the failure message when a view is missing.
    view = Utils.findRequiredView(source, R.id.mto_fragment_reporting_report_button, "method 'onReportClick'");
    reportButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReportClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mto_fragment_reporting_dashboard_button, "method 'onDashboardClick'");
    dashboardButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onDashboardClick declares an ImageButton parameter, so the clicked view is cast; the
        // cast fails if the layout uses another view type for that id.
        target.onDashboardClick(Utils.castParam(p0, "doClick", 0, "onDashboardClick", 0, ImageButton.class));
      }
    });
  }

  @Override
  public void unbind() {
    ReportingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mWebView = null;

    // Listeners are removed so the buttons no longer call into a fragment whose bindings have been
    // cleared.
    reportButtonView.setOnClickListener(null);
    reportButtonView = null;
    dashboardButtonView.setOnClickListener(null);
    dashboardButtonView = null;

    super.unbind();
  }
}
