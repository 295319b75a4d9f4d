/*
 * Binds the pictures fragment's container, empty view and recycler list from its inflated layout,
 * and clears them again. The constructor looks up each id on the source view and assigns the
 * result to the fragment field; the typed lookup also checks that the list is an
 * EmptyRecyclerView. Unbind nulls the same fields and can run only once for each binding.
 */
package be.galsavo.kmi.meteo.gui.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import be.galsavo.kmi.meteo.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellevex.toolkit.ui.EmptyRecyclerView;

public class DashboardPicturesFragment_ViewBinding implements Unbinder {
  private DashboardPicturesFragment target;

  @UiThread
  public DashboardPicturesFragment_ViewBinding(DashboardPicturesFragment target, View source) {
    this.target = target;

    target.mContainer = Utils.findRequiredView(source, R.id.mto_fragment_pictures_container, "field 'mContainer'");
    target.mEmptyView = Utils.findRequiredView(source, R.id.mto_fragment_pictures_empty_view, "field 'mEmptyView'");
    target.mPicturesRecyclerView = Utils.findRequiredViewAsType(source, R.id.mto_fragment_pictures_list, "field 'mPicturesRecyclerView'", EmptyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DashboardPicturesFragment target = this.target;
    // Because the target was already dropped, a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mEmptyView = null;
    target.mPicturesRecyclerView = null;
  }
}
