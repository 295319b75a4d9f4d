package be.galsavo.kmi.meteo.gui.views.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that forwards each scroll position change to one optional listener.
 */
public class NotifyingScrollView extends ScrollView {

    public interface OnScrollChangedListener {
        /**
         * l and t are the new horizontal and vertical scroll offsets; oldl and oldt are the
         * previous ones.
         */
        void onScrollChanged(ScrollView view, int l, int t, int oldl, int oldt);
    }

    /**Called by the view, if it's not null, whenever {@link #onScrollChanged(int, int, int, int)}
     * is called. This allows external objects to listen to this expanded scroll view's scroll events
     *  */
    private OnScrollChangedListener mOnScrollChangedListener;

    public NotifyingScrollView(final Context context) {
        super(context);
    }

    public NotifyingScrollView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public NotifyingScrollView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Registers the given callback to be invoked when this expanded scroll view is scrolling.
     * @param onScrollChangedListener
     */
    public void setOnScrollChangedListener(OnScrollChangedListener onScrollChangedListener) {
        // Only one listener is held. Setting another replaces it, and null stops the
        // notifications.
        this.mOnScrollChangedListener = onScrollChangedListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The superclass runs first, so the listener sees the change after ScrollView has handled
        // it.
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollChangedListener != null) {
            mOnScrollChangedListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }
}
