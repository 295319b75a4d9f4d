/*
 * Shows one page of a step-by-step help screen: a header with a close button and a back arrow, a
 * progress view, and a frame that holds either a plain View or a Fragment. Callers set the
 * container id first and then hand in content through one of the setView overloads; setPosition
 * and setAlwaysClosable together decide which header control is visible. The fragment manager and
 * tag kept by the fragment overload are used again in onSaveInstanceState, which removes that
 * fragment and drops the manager before state is saved. Back-arrow taps go to the
 * WizardNavigationListener, if one is set.
 */
package be.galsavo.kmi.meteo.gui.views.layouts;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import be.galsavo.kmi.meteo.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sellevex.toolkit.helpers.CompatHelper;

public class PresenterPagerView extends LinearLayout {

    @BindView(R.id.mto_view_help_top_layout)
    protected View mHeader;
    @BindView(R.id.mto_view_help_close_button)
    protected ImageView mCloseImageView;
    @BindView(R.id.mto_view_help_frame_layout)
    protected FrameLayout mFrameLayout;
    @BindView(R.id.mto_view_help_left_arrow_image_view)
    protected ImageView mLeftArrowImageView;
    @BindView(R.id.mto_view_help_progress)
    protected View mProgress;

    /**
     * Set only by the fragment overload of setView and cleared in onSaveInstanceState; while
     * non-null, a fragment with mTag may be hosted in the frame.
     */
    private FragmentManager mFragmentManager;
    private String mTag;
    private WizardNavigationListener mNavigationListener;
    /**
     * Stored by setPosition and read only by setAlwaysClosable, so it must be set before that call
     * to affect the arrow.
     */
    private int mPosition;

    public PresenterPagerView(Context context) {
        this(context, null);
    }

    public PresenterPagerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PresenterPagerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PresenterPagerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    private void init(@Nullable AttributeSet attrs) {
        // Inflates the layout into this view itself (attach true), so the bound views exist before
        // ButterKnife.bind runs next.
        LayoutInflater.from(getContext()).inflate(R.layout.mto_view_help, this, true);
        ButterKnife.bind(this);
    }

    public void hideProgress() {
        mProgress.setVisibility(GONE);
    }

    public boolean isShowingProgress() {
        return mProgress.getVisibility() == View.VISIBLE;
    }

    @OnClick(R.id.mto_view_help_left_arrow_image_view)
    public void onClickLeft(ImageView imageView) {
        // Taps are ignored until a listener is set; the boolean from onWizardBack is not used
        // here.
        if (mNavigationListener != null) {
            mNavigationListener.onWizardBack();
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // The hosted fragment is removed before the super state is taken, using
        // commitAllowingStateLoss so the commit does not throw if the host has already saved its
        // state; with the manager cleared, a later save skips this until setView is called again.
        if (mFragmentManager != null) {
            Fragment fragment = mFragmentManager.findFragmentByTag(mTag);
            if (fragment != null) {
                mFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
            }
        }
        mFragmentManager = null;
        return super.onSaveInstanceState();
    }

    public void setAlwaysClosable(boolean closable) {
        // Closable: close button shown and back arrow hidden. Otherwise the close slot stays
        // INVISIBLE, so it keeps its space, and the arrow shows from position 1 on. For example,
        // position 0 hides the arrow and sets the header elevation to 0, while position 2 shows
        // the arrow.
        if (closable) {
            mCloseImageView.setVisibility(VISIBLE);
            mLeftArrowImageView.setVisibility(GONE);
        } else {
            mCloseImageView.setVisibility(INVISIBLE);
            mLeftArrowImageView.setVisibility(mPosition >= 1 ? View.VISIBLE : View.INVISIBLE);
            if (mPosition == 0) {
                mHeader.setElevation(0f);
            }
        }
    }

    public void setContainerId(int id) {
        // The fragment overload of setView adds into this id, so this must run before that call.
        mFrameLayout.setId(id);
    }

    public void setNavigationListener(WizardNavigationListener navigationListener) {
        mNavigationListener = navigationListener;
    }

    public void setOnCloseClickListener(OnClickListener onClickListener) {
        mCloseImageView.setOnClickListener(onClickListener);
    }

    public void setPosition(int position) {
        // Only stored; arrow visibility follows it on the next setAlwaysClosable call.
        mPosition = position;
        requestLayout();
    }

    public void setView(View view) {
        // Null is ignored and the current content stays.
        if (view == null) {
            return;
        }
        if (view instanceof ImageView) {
            // An ImageView removes the frame's background drawable.
            CompatHelper.setBackgroundDrawable(mFrameLayout, null);
        }
        // Only child 0 is replaced, so views set this way never pile up in the frame.
        if (mFrameLayout.getChildAt(0) != null) {
            mFrameLayout.removeViewAt(0);
        }
        mFrameLayout.addView(view, 0);
    }


    public void setView(FragmentManager fragmentManager, Fragment fragment, String tag) {
        mFragmentManager = fragmentManager;
        mTag = tag;
        // Add when no fragment carries the tag yet, otherwise replace, so a second call with the
        // same tag swaps the content rather than adding another fragment. Both commit with state
        // loss allowed, so the change can be lost if the host has already saved its state.
        if (fragmentManager.findFragmentByTag(tag) == null) {
            fragmentManager.beginTransaction().add(mFrameLayout.getId(), fragment, tag).commitAllowingStateLoss();
        } else {
            fragmentManager.beginTransaction().replace(mFrameLayout.getId(), fragment, tag).commitAllowingStateLoss();
        }
    }

    public void showProgress() {
        mProgress.setVisibility(VISIBLE);
    }

    /**
     * Callbacks for wizard navigation; this view itself calls only onWizardBack.
     */
    public interface WizardNavigationListener {
        void hideProgress();

        boolean onWizardBack();

        void onWizardNext();

        void showProgress();
    }

}
