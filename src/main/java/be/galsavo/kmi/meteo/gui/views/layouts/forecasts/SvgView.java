/*
 * Displays one SVG image, loaded asynchronously through SvgManager into a single ImageView. setSvg
 * waits until the image view is laid out, sets its height from its width and the aspect ratio,
 * then loads on the io scheduler and delivers the drawable on the main thread. The view hides
 * itself when the load returns no drawable or fails. The latest subscription is disposed when the
 * view is detached from the window.
 */
package be.galsavo.kmi.meteo.gui.views.layouts.forecasts;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.common.managers.SvgManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SvgView extends FrameLayout {

    @BindView(R.id.mto_view_svg_image)
    protected ImageView mSvgImageView;

    /**
     * Holds the latest load so that onDetachedFromWindow can dispose it.
     */
    private Disposable mSvgDisposable;

    public SvgView(Context context) {
        this(context, null);
    }

    private void init(@Nullable AttributeSet attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.mto_view_svg, this, true);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (mSvgDisposable != null) {
            mSvgDisposable.dispose();
        }
    }

    public void setSvg(@NonNull String uri, double ratio) {
        // Wait for layout so the image width is known before sizing and loading
        mSvgImageView.post(() -> {
            // The height is the width divided by the ratio: an image 600 px wide with ratio 2.0
            // gets a height of 300 px. A ratio of zero or less leaves the height unchanged, which
            // also avoids dividing by zero.
            if (ratio > 0) {
                LayoutParams layoutParams = (LayoutParams) mSvgImageView.getLayoutParams();
                layoutParams.height = (int) (mSvgImageView.getWidth() / ratio);
                mSvgImageView.setLayoutParams(layoutParams);
            }

            mSvgDisposable = SvgManager.getInstance().loadSvg(uri, ratio, mSvgImageView.getWidth())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(drawable -> {
                        // Visibility follows the result: a null drawable hides the view, and any
                        // other drawable shows it.
                        if (mSvgImageView != null) {
                            setVisibility(drawable == null ? GONE : VISIBLE);

                            mSvgImageView.setImageDrawable(drawable);
                        }
                    },throwable -> setVisibility(GONE));
        });
    }

    public SvgView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SvgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SvgView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        init(attrs);
    }
}
