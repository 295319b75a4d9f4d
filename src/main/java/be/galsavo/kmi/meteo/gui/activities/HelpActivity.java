/*
 * Shows a three-page help pager in which each page puts one full-screen image inside a
 * PresenterPagerView that has a close control. onCreate runs the base setup first, because
 * mViewPager is used right after it and must already be bound. It then builds the adapter, gives
 * it a listener that finishes the activity, and attaches it to the pager. The adapter builds and
 * removes page views on demand, and each page takes the close listener that is current when that
 * page is created.
 */
package be.galsavo.kmi.meteo.gui.activities;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.gui.views.layouts.PresenterPagerView;

import butterknife.BindView;

public class HelpActivity extends BaseActivity {

    private HelpPagerAdapter mPagerAdapter;
    @BindView(R.id.mto_activity_help_pager) protected ViewPager mViewPager;

    public static Intent createIntent(Activity activity) {
        return new Intent(activity, HelpActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mto_activity_help_pager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener is set before the adapter is attached because instantiateItem copies
        // mCloseClickListener into each page as it builds it. Pages built before the listener was
        // set would keep null.
        mPagerAdapter = new HelpActivity.HelpPagerAdapter();
        mPagerAdapter.setCloseClickListener(view ->
                        finish()
        );
        mViewPager.setAdapter(mPagerAdapter);
    }

    public static class HelpPagerAdapter extends PagerAdapter {

        private View.OnClickListener mCloseClickListener;

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The cast holds because instantiateItem returns the page view itself as the key
            // object.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Context context = container.getContext();
            // Each page is a PresenterPagerView that is told its own position and wraps an
            // ImageView stretched to match its parent in both directions.
            PresenterPagerView presenterView = new PresenterPagerView(container.getContext());
            presenterView.setPosition(position);
            ImageView imageView = new ImageView(context);
            imageView.setLayoutParams(new ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Images exist only for positions 0 to 2, which matches getCount's 3. Any other
            // position would leave the ImageView without an image.
            switch (position) {
                case 0:
                    imageView.setImageResource(R.drawable.mto_bg_help_previsions_meteo);
                    break;
                case 1:
                    imageView.setImageResource(R.drawable.mto_bg_help_radar);
                    break;
                case 2:
                    imageView.setImageResource(R.drawable.mto_bg_help_alertes);
                    break;
            }
            presenterView.setOnCloseClickListener(mCloseClickListener);
            presenterView.setView(imageView);
            // Every page can be closed, and a close click runs the listener copied from the
            // adapter.
            presenterView.setAlwaysClosable(true);
            container.addView(presenterView);
            return presenterView;
        }

        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // This is an identity check, since the key object returned by instantiateItem is the
            // page view.
            return view == object;
        }

        public void setCloseClickListener(View.OnClickListener closeClickListener) {
            mCloseClickListener = closeClickListener;
        }
    }

}
