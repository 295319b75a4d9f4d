/*
 * Reduces the RecyclerView adapter to two subclass hooks, one to create holders and one to bind
 * them, each given the view's Context. The item click listener is attached to a holder when its
 * view is attached to the window, and removed on detach. While detached, holders report no clicks.
 */
package com.sellevex.toolkit.adapters;

import android.content.Context;
import android.view.ViewGroup;

import java.util.List;

public abstract class BaseRecyclerListAdapter<VH extends BaseInternalRecyclerAdapter.BaseItemViewHolder, T>
        extends BaseInternalRecyclerAdapter<VH, T> {

    private OnListItemClickListener mOnListItemClickListener;

    protected BaseRecyclerListAdapter() {
    }

    protected BaseRecyclerListAdapter(List<T> data) {
        super(data);
    }

    protected BaseRecyclerListAdapter(List<T> data, OnListItemClickListener onListItemClickListener) {
        super(data);
        mOnListItemClickListener = onListItemClickListener;
    }

    public abstract void bindViewHolder(VH holder, Context context, int position);

    public abstract VH createHolderView(Context context, ViewGroup parent, int viewType);

    @Override
    public final void onBindViewHolder(VH holder, int position) {
        // The Context comes from the holder's root view.
        bindViewHolder(holder, holder.getRootView().getContext(), position);
    }

    @Override
    public final VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolderView(parent.getContext(), parent, viewType);
    }

    @Override
    public void onViewAttachedToWindow(VH holder) {
        super.onViewAttachedToWindow(holder);
        // The field is read at attach time, so a listener set later reaches each holder the next
        // time it is attached.
        holder.setOnListItemClickListener(mOnListItemClickListener);
    }

    @Override
    public void onViewDetachedFromWindow(VH holder) {
        super.onViewDetachedFromWindow(holder);
        // Clearing on detach stops detached holders from reporting clicks until they are attached
        // again.
        holder.setOnListItemClickListener(null);
    }

    /**
     * Holders that are already attached keep the listener they had until they detach and attach
     * again.
     */
    public void setOnListItemClickListener(OnListItemClickListener onListItemClickListener) {
        this.mOnListItemClickListener = onListItemClickListener;
    }
}
