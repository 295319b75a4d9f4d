/*
 * Connects PresenterPagerView's annotated fields to the views found by id under a source view, and
 * makes a back-arrow tap call onClickLeft. unbind reverses this once: it nulls each bound field
 * and removes the click listener, and a second call throws.
 */
package be.galsavo.kmi.meteo.gui.views.layouts;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import be.galsavo.kmi.meteo.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PresenterPagerView_ViewBinding implements Unbinder {
    private PresenterPagerView target;

    /**
     * Kept so unbind can remove the click listener from the same view.
     */
    private View leftArrowView;

    @UiThread
    public PresenterPagerView_ViewBinding(PresenterPagerView target) {
        // Uses the view itself as the search root, because its layout is inflated into it.
        this(target, target);
    }

    @UiThread
    public PresenterPagerView_ViewBinding(final PresenterPagerView target, View source) {
        this.target = target;

        View view;
        target.mHeader = Utils.findRequiredView(source, R.id.mto_view_help_top_layout, "field 'mHeader'");
        target.mCloseImageView = Utils.findRequiredViewAsType(source, R.id.mto_view_help_close_button, "field 'mCloseImageView'", ImageView.class);
        target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.mto_view_help_frame_layout, "field 'mFrameLayout'", FrameLayout.class);
        // Looked up once as a plain View, so the same instance serves both the field cast and the
        // click listener.
        view = Utils.findRequiredView(source, R.id.mto_view_help_left_arrow_image_view, "field 'mLeftArrowImageView' and method 'onClickLeft'");
        target.mLeftArrowImageView = Utils.castView(view, R.id.mto_view_help_left_arrow_image_view, "field 'mLeftArrowImageView'", ImageView.class);
        this.leftArrowView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession; castParam checks
        // that the clicked view is an ImageView before it is passed to onClickLeft.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickLeft(Utils.castParam(p0, "doClick", 0, "onClickLeft", 0, ImageView.class));
            }
        });
        target.mProgress = Utils.findRequiredView(source, R.id.mto_view_help_progress, "field 'mProgress'");
    }

    @Override
    @CallSuper
    public void unbind() {
        PresenterPagerView target = this.target;
        // A null target means the bindings are already cleared, so unbind can only succeed once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mHeader = null;
        target.mCloseImageView = null;
        target.mFrameLayout = null;
        target.mLeftArrowImageView = null;
        target.mProgress = null;

        leftArrowView.setOnClickListener(null);
        leftArrowView = null;
    }
}
