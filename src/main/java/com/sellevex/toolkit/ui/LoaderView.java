/*
 * Shows a loading overlay of spinner, result icon and text over a parent ViewGroup. Builder
 * gathers the settings, starting from the static default Conf, and the private constructor
 * inflates the overlay without attaching it. show() adds the overlay after a delay and setProgress
 * shows a percentage. onComplete fades the spinner, shows the result icon and message, then runs a
 * listener and cancel(), which removes the overlay and clears references. mIsCancelled is shared
 * by every posted or animated callback, so work scheduled before cancel() does nothing once it has
 * run.
 */
package com.sellevex.toolkit.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.sellevex.toolkit.R;
import com.sellevex.toolkit.helpers.UiHelper;
import com.sellevex.toolkit.twig.Twig;
import com.sellevex.toolkit.utils.ConverterUtils;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;
import fr.castorflex.android.circularprogressbar.CircularProgressDrawable;

import java.lang.ref.WeakReference;

@Deprecated
public class LoaderView {

    /**
     * Delay before the overlay appears when showLoaderAfterMillis is negative, which it is by
     * default.
     */
    private static final long START_AFTER_MILLIS = 300;
    /**
     * How long the result stays on screen: 1000 ms after an error and half of that, 500 ms, after
     * a success.
     */
    private static final long DIALOG_RESULT_TIME = 1L * 1000;

    private int mProgress;

    /**
     * Collects overlay settings with chained setters; build() passes all of them to the private
     * constructor.
     */
    public static class Builder {
        private String errorMessage;
        private int errorIconResId;
        private int loaderColor;
        private String successMessage;
        private int successIconResId;
        private String loadMessage;
        /**
         * -1 means use START_AFTER_MILLIS.
         */
        private int showLoaderAfterMillis = -1;
        private WeakReference<ViewGroup> viewGroup;
        private OnAnimationEnd onAnimationEnd;
        private int backgroundColorResId;
        private int wheelSizePx;
        private int wheelWidthPx;
        /**
         * Applied to both the parent and the overlay view.
         */
        private boolean isClickable = false;

        /**
         * Copies messages, icons and wheel color from sDefaultConf when one is set; later setter
         * calls override them, and the other settings keep their zero or false defaults.
         */
        public Builder(ViewGroup viewGroup) {
            this.viewGroup = new WeakReference<>(viewGroup);
            if (sDefaultConf != null) {
                this.successIconResId = sDefaultConf.successIconResId;
                this.successMessage = sDefaultConf.successMessage;
                this.errorIconResId = sDefaultConf.errorIconResId;
                this.errorMessage = sDefaultConf.errorMessage;
                this.loadMessage = sDefaultConf.loadMessage;
                this.loaderColor = sDefaultConf.loaderColor;
            }
        }

        public Builder(Activity activity) {
            // Uses the activity's content view, android.R.id.content, as the parent.
            this((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content));
        }

        public Builder(Activity activity, Conf conf) {
            // Delegates first so that the conf's messages and icons replace the defaults copied
            // there.
            this(activity);
            this.successIconResId = conf.successIconResId;
            this.successMessage = conf.successMessage;
            this.errorIconResId = conf.errorIconResId;
            this.errorMessage = conf.errorMessage;
            this.loadMessage = conf.loadMessage;
        }

        public Builder background(@ColorRes int backgroundColorResId) {
            this.backgroundColorResId = backgroundColorResId;
            return this;
        }

        /**
         * The parent must still be reachable through the weak reference, because the constructor
         * reads its context right away.
         */
        public LoaderView build() {
            return new LoaderView(viewGroup.get(), loadMessage, successMessage, successIconResId, errorMessage, errorIconResId, loaderColor, showLoaderAfterMillis, onAnimationEnd, backgroundColorResId, wheelSizePx, wheelWidthPx, isClickable);
        }

        public Builder clickable(boolean isClickable) {
            this.isClickable = isClickable;
            return this;
        }

        public Builder error(String errorMessage) {
            this.errorMessage = errorMessage;
            return this;
        }

        /**
         * Resolves the string immediately through the parent's context, so the parent must still
         * exist.
         */
        public Builder error(@StringRes int errorRes) {
            this.errorMessage = viewGroup.get().getContext().getString(errorRes);
            return this;
        }

        public Builder errorIcon(int errorIconResId) {
            this.errorIconResId = errorIconResId;
            return this;
        }

        public Builder listener(OnAnimationEnd onAnimationEnd) {
            this.onAnimationEnd = onAnimationEnd;
            return this;
        }

        public Builder loadMessage(String loadMessage) {
            this.loadMessage = loadMessage;
            return this;
        }

        public Builder loadMessage(@StringRes int loadRes) {
            this.loadMessage = viewGroup.get().getContext().getString(loadRes);
            return this;
        }

        public Builder loaderWheelColor(int loaderColor) {
            this.loaderColor = loaderColor;
            return this;
        }

        /**
         * A negative value keeps the 300 ms default; any other value is used as the delay in
         * milliseconds.
         */
        public Builder showLoaderAfterMillis(int showLoaderAfterMillis) {
            this.showLoaderAfterMillis = showLoaderAfterMillis;
            return this;
        }

        public Builder success(String successMessage) {
            this.successMessage = successMessage;
            return this;
        }

        public Builder success(@StringRes int successRes) {
            this.successMessage = viewGroup.get().getContext().getString(successRes);
            return this;
        }

        public Builder successIcon(int successIconResId) {
            this.successIconResId = successIconResId;
            return this;
        }

        /**
         * Values of 0 or less keep the size given by the layout.
         */
        public Builder wheelSize(int wheelSizePx) {
            this.wheelSizePx = wheelSizePx;
            return this;
        }

        /**
         * Values of 0 or less keep the default 8 dp stroke.
         */
        public Builder wheelWidth(int wheelWidthPx) {
            this.wheelWidthPx = wheelWidthPx;
            return this;
        }
    }

    private CircularProgressBar mProgressBar;
    private ImageView mResultImageView;
    private TextView mLoadTextView;
    private final String mErrorMessage;
    private final int mErrorIconResId;
    private final int mLoaderColor;
    private final String mSuccessMessage;
    private final int mSuccessIconResId;
    private final TextView mProgressTextView;
    private final int mShowLoaderAfterMillis;
    private View mLoadingRootView;
    /**
     * Set to null by destroy(); show() and the completion runnable check it before doing work.
     */
    private WeakReference<ViewGroup> mViewGroup;
    private final OnAnimationEnd mOnAnimationEnd;
    private final int mBackgroundColorResId;
    /**
     * Set by cancel(); show(), onComplete and the animation callbacks check it, so callbacks that
     * arrive late do nothing.
     */
    private boolean mIsCancelled;
    /**
     * Strong reference to the same parent; destroy() keeps it, so cancel() can still remove the
     * overlay.
     */
    private ViewGroup mRootView;
    private Context mContext;

    /**
     * Default texts, icons and wheel color for new Builders.
     */
    public static class Conf {
        private String successMessage;
        private int successIconResId;
        private int errorIconResId;
        private String loadMessage;
        private String errorMessage;
        private int loaderColor;

        public Conf(String successMessage, int successIconResId, String errorMessage, int errorIconResId, String loadMessage, int loaderColor) {
            this.successMessage = successMessage;
            this.successIconResId = successIconResId;
            this.errorIconResId = errorIconResId;
            this.errorMessage = errorMessage;
            this.loadMessage = loadMessage;
            this.loaderColor = loaderColor;
        }
    }

    /**
     * Static and shared by every Builder created after it is set; null means no defaults.
     */
    private static Conf sDefaultConf;

    public static Conf getDefaultConf() {
        return sDefaultConf;
    }

    public static void setDefaultConfig(Conf defaultConf) {
        LoaderView.sDefaultConf = defaultConf;
    }

    /**
     * Hides and detaches the overlay, then drops the parent, progress bar and context references.
     */
    public void cancel() {
        mIsCancelled = true;
        mLoadingRootView.setVisibility(View.GONE);
        mRootView.removeView(mLoadingRootView);
        destroy();
    }

    private void destroy() {
        mViewGroup = null;
        mProgressBar = null;
        mContext = null;
    }

    public void onComplete(boolean isSuccess) {
        onComplete(isSuccess, null);
    }

    /**
     * Starts the result sequence: hide texts that won't apply, fade the spinner, show the result,
     * wait, notify and cancel.
     */
    public void onComplete(final boolean isSuccess, final OnAnimationEnd onAnimationEnd) {
        if (mIsCancelled)
            return;
        String description = isSuccess ? mSuccessMessage : mErrorMessage;
        // With no result text, the load text is hidden now; otherwise the load message stays until
        // the fade ends and is then replaced.
        if (description == null)
            mLoadTextView.setVisibility(View.GONE);
        // A resource id of 0 or less leaves the image unchanged.
        if ((isSuccess ? mSuccessIconResId : mErrorIconResId) > 0)
            mResultImageView.setImageResource(isSuccess ? mSuccessIconResId : mErrorIconResId);
        mProgressTextView.setVisibility(View.GONE);
        // Fades the spinner from fully opaque to transparent over 700 ms.
        AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setDuration(700);
        final String finalDescription = description;
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (mIsCancelled)
                    return;
                // INVISIBLE rather than GONE, so the spinner keeps its space in the layout.
                mProgressBar.setVisibility(View.INVISIBLE);
                mResultImageView.setVisibility(View.VISIBLE);
                if (finalDescription != null) {
                    mLoadTextView.setText(finalDescription);
                    mLoadTextView.setVisibility(View.VISIBLE);
                }
                // Handler() posts to the looper of the thread running the animation callback; the
                // delay is 500 ms on success and 1000 ms on error.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Listeners run only while the parent is still reachable and destroy()
                        // hasn't run.
                        if (mViewGroup != null && mViewGroup.get() != null) {
                            // A listener passed to this call wins over the Builder's listener; at
                            // most one of them runs.
                            if (onAnimationEnd != null)
                                onAnimationEnd.onAnimationEnd(isSuccess);
                            else if (mOnAnimationEnd != null) {
                                mOnAnimationEnd.onAnimationEnd(isSuccess);
                                mRootView.removeView(mLoadingRootView);
                            }
                        }
                        // Runs whether or not a listener ran, removing the overlay and clearing
                        // references.
                        cancel();
                    }
                }, isSuccess ? DIALOG_RESULT_TIME / 2 : DIALOG_RESULT_TIME);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mProgressBar.startAnimation(animation);
    }

    /**
     * These four methods only fix the success flag and an optional listener for onComplete.
     */
    public void onError() {
        onComplete(false, null);
    }

    public void onError(OnAnimationEnd onAnimationEnd) {
        onComplete(false, onAnimationEnd);
    }

    public void onSuccess() {
        onComplete(true, null);
    }

    public void onSuccess(OnAnimationEnd onAnimationEnd) {
        onComplete(true, onAnimationEnd);
    }

    /**
     * Stores the value and updates the bar while it exists; for example, 42 shows "42%" and makes
     * the percentage text visible.
     */
    public void setProgress(int progress) {
        mProgress = progress;
        if (mProgressBar != null)
            mProgressBar.setProgress(progress);
        if (mProgressTextView != null) {
            mProgressTextView.setVisibility(View.VISIBLE);
            mProgressTextView.setText(progress + "%");
        }
    }

    public void show() {
        // After cancel() the reference is null, so only a warning is logged.
        if (mViewGroup == null) {
            Twig.w("LoaderView", "ERROR : mViewGroup : " + mViewGroup);
        } else {
            if (mViewGroup.get() != null) {
                // Hides the keyboard right away; the overlay itself appears later.
                UiHelper.requestHideKeyboard(mContext, mRootView);
                // Delay is mShowLoaderAfterMillis when it is 0 or more, otherwise 300 ms; for
                // example, -1 gives 300 ms.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!mIsCancelled) {
                            // Adds the overlay only if it is not already a child, so repeated
                            // show() calls add it once, filling the parent.
                            if (mRootView.indexOfChild(mLoadingRootView) == -1)
                                mRootView.addView(mLoadingRootView, (new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)));
                            mLoadingRootView.setVisibility(View.VISIBLE);
                        }
                    }
                }, mShowLoaderAfterMillis < 0 ? START_AFTER_MILLIS : mShowLoaderAfterMillis);
            }
        }
    }

    /**
     * Inflates the overlay with attachToRoot false, so nothing is visible until show() adds it.
     */
    private LoaderView(final ViewGroup viewGroup, String loadMessage, String successMessage, int successIconResId, String errorMessage, int errorIconResId, int loaderColor, int showLoaderAfterMillis, OnAnimationEnd onAnimationEnd, final int backgroundColorResId, int wheelSizePx, int wheelWidthPx, boolean isClickable) {
        mViewGroup = new WeakReference<>(viewGroup);
        mOnAnimationEnd = onAnimationEnd;
        mSuccessMessage = successMessage;
        mSuccessIconResId = successIconResId;
        mErrorMessage = errorMessage;
        mErrorIconResId = errorIconResId;
        mLoaderColor = loaderColor;
        mShowLoaderAfterMillis = showLoaderAfterMillis;
        mBackgroundColorResId = backgroundColorResId;
        mRootView = viewGroup;
        mContext = viewGroup.getContext();
        // The parent's clickable flag is changed too.
        mRootView.setClickable(isClickable);
        LayoutInflater dialogInflater = LayoutInflater.from(viewGroup.getContext());
        mLoadingRootView = dialogInflater.inflate(R.layout.tk__layout_loading, mRootView, false);
        mLoadingRootView.setClickable(isClickable);
        // A background color is applied only when a non-zero color resource is given.
        if (backgroundColorResId != 0)
            mLoadingRootView.setBackgroundColor(ContextCompat.getColor(mContext, backgroundColorResId));
        mProgressBar = mLoadingRootView.findViewById(R.id.tk__layout_loading_progress_bar);
        // Spinner drawable defaults: 8 dp stroke, sweep between 10 and 300 degrees, normal
        // rotation speed.
        CircularProgressDrawable.Builder drawableBuilder = new CircularProgressDrawable
                .Builder(mContext);
        drawableBuilder.
                strokeWidth(ConverterUtils.dp2px(mContext, 8)).
                minSweepAngle(10).
                maxSweepAngle(300).
                rotationSpeed(1.0f);
        // A color of 0 keeps the drawable's default color.
        if (loaderColor != 0)
            drawableBuilder.color(loaderColor);
        // A positive size makes the spinner's layout params square at that pixel size.
        if (wheelSizePx > 0) {
            ViewGroup.LayoutParams params = mProgressBar.getLayoutParams();
            params.height = wheelSizePx;
            params.width = wheelSizePx;
            mProgressBar.setLayoutParams(params);
        }
        if (wheelWidthPx > 0) {
            drawableBuilder.strokeWidth(wheelWidthPx);
        }
        mProgressBar.setIndeterminateDrawable(drawableBuilder.build());
        mResultImageView = mLoadingRootView.findViewById(R.id.tk__layout_loading_result_image_view);
        // Kept hidden until the fade ends in onComplete.
        mResultImageView.setVisibility(View.GONE);
        mLoadTextView = mLoadingRootView.findViewById(R.id.tk__layout_loading_description_text_view);
        // Shown only for a non-null, non-empty load message.
        mLoadTextView.setVisibility(loadMessage != null && !loadMessage.isEmpty() ? View.VISIBLE : View.GONE);
        mLoadTextView.setText(loadMessage);
        mProgressTextView = mLoadingRootView.findViewById(R.id.tk__layout_loading_progres_text_view);
    }

    /**
     * Receives whether the sequence ended in success.
     */
    public interface OnAnimationEnd {
        void onAnimationEnd(boolean success);
    }
}
