/*
 * Builds ViewPager pages from a list; each page is a View that the subclass makes in provideView.
 * instantiateItem adds the view to the pager and sets a click handler that reports the page
 * position to the current listener. destroyItem reverses that work.
 */
package com.sellevex.toolkit.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePagerAdapter<T> extends PagerAdapter {

    private List<T> mData;

    private OnListItemClickListener mOnListItemClickListener;

    public BasePagerAdapter() {
        this.mData = new ArrayList<>();
    }

    /**
     * Unlike the recycler and list adapters, the caller's list is kept rather than copied, so
     * changes made to it outside show up once notifyDataSetChanged runs.
     */
    public BasePagerAdapter(List<T> data) {
        if (data == null) {
            this.mData = new ArrayList<>();
        } else {
            this.mData = data;
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object viewObject) {
        View view = (View) viewObject;
        // Clearing the handler drops its reference to this adapter before the view leaves the
        // pager.
        view.setOnClickListener(null);
        ((ViewPager) container).removeView(view);
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    public List<T> getData() {
        return mData;
    }

    public T getItemAt(int position) {
        return mData.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = provideView(container.getContext(), container, position);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                // The field is read at click time, so a listener set after the page was built
                // still gets clicks; with no listener set, clicks are ignored.
                if (mOnListItemClickListener != null) {
                    mOnListItemClickListener.onListItemClick(clickedView, position);
                }
            }
        });
        // The new page is added at child index 0.
        container.addView(view, 0);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object viewObject) {
        // The page key returned by instantiateItem is the view itself, so identity decides the
        // match.
        return view == (View) viewObject;
    }

    protected abstract View provideView(Context context, ViewGroup container, int position);

    public void setData(List<T> data) {
        if (data == null) {
            this.mData = new ArrayList<>();
        } else {
            this.mData = data;
        }
        notifyDataSetChanged();
    }

    public void setOnListItemClickListener(OnListItemClickListener onListItemClickListener) {
        this.mOnListItemClickListener = onListItemClickListener;
    }
}
