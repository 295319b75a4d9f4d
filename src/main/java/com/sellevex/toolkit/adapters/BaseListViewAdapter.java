/*
 * Backs a ListView-style BaseAdapter with a private copy of a list; each insert, remove or replace
 * refreshes the whole view through notifyDataSetChanged. Subclasses supply getView.
 */
package com.sellevex.toolkit.adapters;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListViewAdapter<T> extends BaseAdapter {

    private List<T> mData;

    public BaseListViewAdapter() {
        this.mData = new ArrayList<>();
    }

    /**
     * A null list becomes an empty list, and any other list is copied, so the caller's list stays
     * separate from the adapter.
     */
    public BaseListViewAdapter(List<T> data) {
        if (data == null) {
            this.mData = new ArrayList<>();
        } else {
            this.mData = new ArrayList<>(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    public List<T> getData() {
        return mData;
    }

    @Override
    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The list index doubles as the row id, so ids shift when items are inserted or removed.
        return position;
    }

    public void insert(T object, int index) {
        mData.add(index, object);
        notifyDataSetChanged();
    }

    public void remove(int index) {
        mData.remove(index);
        notifyDataSetChanged();
    }

    public void setData(List<T> data) {
        if (data == null) {
            this.mData = new ArrayList<>();
        } else {
            this.mData = new ArrayList<>(data);
        }
        notifyDataSetChanged();
    }
}
