/*
 * Keeps a private copy of a list of items for a RecyclerView, and each public change to that list
 * sends the matching narrow insert, remove or change notice. Subclasses create and bind the
 * holders. The adapter also tracks one selected position, and notifies both the old and new rows
 * when the selection moves. BaseItemViewHolder passes clicks on its whole row view to a listener
 * that it holds only weakly. Items removed by value are located with equals through indexOf.
 */
package com.sellevex.toolkit.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class BaseInternalRecyclerAdapter<VH extends BaseInternalRecyclerAdapter.BaseViewHolder, T>
        extends RecyclerView.Adapter<VH> {

    /**
     * Marks that no row is selected; it is also the starting value of the selection.
     */
    public static final int POSITION_NONE = -1;

    private List<T> mData;

    private int mSelectedItemPos = POSITION_NONE;

    public BaseInternalRecyclerAdapter() {
        this.mData = new ArrayList<>();
    }

    /**
     * A null list gives an empty adapter, and any other list is copied, so later changes to the
     * caller's list do not reach the adapter.
     */
    public BaseInternalRecyclerAdapter(List<T> data) {
        if (data == null) {
            this.mData = new ArrayList<>();
        } else {
            this.mData = new ArrayList<>(data);
        }
        notifyDataSetChanged();
    }

    public void add(T... data) {
        add(Arrays.asList(data));
    }

    public void add(List<T> data) {
        // The old size is read before addAll because the new range starts there: with 3 items,
        // adding 2 notifies the range (3, 2).
        int start = mData.size();
        mData.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    public void add(T data) {
        int position = mData.size();
        mData.add(position, data);
        notifyItemInserted(position);
    }

    /**
     * Removes all elements.
     */
    public void clear() {
        // The size is read before clear because the removal notice must cover every old row.
        final int size = mData.size();
        mData.clear();
        notifyItemRangeRemoved(0, size);
    }

    public void deselectCurrentItem() {
        // The old position is saved first so that row can be redrawn without its selection after
        // the field is reset.
        int selectedItem = mSelectedItemPos;
        mSelectedItemPos = POSITION_NONE;
        notifyItemChanged(selectedItem);
    }

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    public int getSelectedItemPos() {
        return mSelectedItemPos;
    }

    /**
     * Here the start index comes first, while in the List overload it comes last.
     */
    public void insert(int start, T... items) {
        insert(Arrays.asList(items), start);
    }

    public void insert(List<T> items, int start) {
        mData.addAll(start, items);
        notifyItemRangeInserted(start, items.size());
    }

    public void insert(T item, int start) {
        mData.add(start, item);
        notifyItemInserted(start);
    }

    @Override
    public abstract void onBindViewHolder(VH holder, int position);

    public void remove(T... items) {
        remove(Arrays.asList(items));
    }

    /**
     * Each lookup runs against the list as it stands after earlier removals, so every notified
     * position matches the current rows. An item that is not present gives index -1, and
     * remove(-1) throws IndexOutOfBoundsException.
     */
    public void remove(List<T> items) {
        for (T item : items) {
            int position = mData.indexOf(item);
            mData.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void remove(T item) {
        int position = mData.indexOf(item);
        mData.remove(position);
        notifyItemRemoved(position);
    }

    public void remove(int position) {
        mData.remove(position);
        notifyItemRemoved(position);
    }

    public void setData(List<T> data) {
        if (data == null) {
            this.mData = new ArrayList<>();
        } else {
            this.mData = new ArrayList<>(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Picking the row that is already selected, or passing POSITION_NONE, clears the selection, so
     * the same call toggles. Example: with row 2 selected, calling with 5 notifies rows 2 and 5;
     * calling with 5 again clears the selection and notifies row 5.
     */
    public void setSelectedItem(int selectedItemPos) {
        int tmpSelectedItemPos = this.mSelectedItemPos;
        if (tmpSelectedItemPos == selectedItemPos || selectedItemPos == POSITION_NONE) {
            deselectCurrentItem();
        } else {
            this.mSelectedItemPos = selectedItemPos;
            notifyItemChanged(tmpSelectedItemPos);
            notifyItemChanged(this.mSelectedItemPos);
        }
    }

    @Override
    public String toString() {
        return mData.toString();
    }

    public static class BaseViewHolder extends RecyclerView.ViewHolder {

        private View mRootView;

        public BaseViewHolder(View itemView) {
            super(itemView);
            this.mRootView = itemView;
        }

        public View getRootView() {
            return mRootView;
        }
    }

    public static class BaseItemViewHolder extends BaseViewHolder implements View.OnClickListener {

        /**
         * The reference is weak so the holder does not keep the listener reachable on its own.
         */
        public WeakReference<OnListItemClickListener> mOnListItemClickListener;

        public BaseItemViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Both checks are needed: the reference is null until a listener is set, and the
            // referent can be cleared once nothing else holds the listener.
            if (mOnListItemClickListener != null && mOnListItemClickListener.get() != null) {
                mOnListItemClickListener.get().onListItemClick(view, getPosition());
            }
        }

        public void setOnListItemClickListener(OnListItemClickListener onListItemClickListener) {
            mOnListItemClickListener = new WeakReference<>(onListItemClickListener);
        }
    }
}
