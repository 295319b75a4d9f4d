/*
 * Wraps a list of items with an optional header row at position 0 and an optional footer row at
 * the last position; useHeader and useFooter decide, on every query, whether each row exists.
 * Header and footer take two reserved view types at the bottom of the int range. Item types from
 * the subclass are shifted up by TYPE_ADAPTEE_OFFSET on the way out and shifted back before they
 * reach onCreateBasicItemViewHolder, so they never collide with the reserved ones. The final
 * create and bind methods sort each holder by view type and call the matching subclass hook.
 */
package com.sellevex.toolkit.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * This class expands the {@link BaseInternalRecyclerAdapter} with one header view and one footer view.
 * <p/>
 * The header view will be injected before the basic items and the footer view after them.
 *
 */
public abstract class BaseRecyclerHeaderAdapter<HeaderVH extends BaseInternalRecyclerAdapter.BaseViewHolder,
        ItemVH extends BaseInternalRecyclerAdapter.BaseItemViewHolder,
        FooterVH extends BaseInternalRecyclerAdapter.BaseViewHolder,
        HeaderType, ItemType, FooterType> extends BaseInternalRecyclerAdapter<BaseInternalRecyclerAdapter.BaseViewHolder, ItemType> {

    /**
     * No shifted item type can equal these: only a basic type of MAX_VALUE - 1 would wrap to
     * MIN_VALUE, and getItemViewType rejects it.
     */
    private static final int TYPE_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 1;
    private static final int TYPE_ADAPTEE_OFFSET = 2;
    private HeaderType mHeader;
    private FooterType mFooter;
    private OnListItemClickListener mOnListItemClickListener;

    /**
     * Counts only the list items, without header or footer.
     */
    public int getBasicItemCount() {
        return getData().size();
    }

    @Override
    public ItemType getItem(int position) {
        // With a header, adapter position 1 maps to data index 0.
        return super.getItem(useHeader() ? position - 1 : position);
    }

    @Override
    public int getItemCount() {
        // Example: 5 items with both header and footer give 7 rows; with neither they give 5.
        int count = getBasicItemCount();
        if (useHeader()) {
            count++;
        }
        if (useFooter()) {
            count++;
        }

        return count;
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(useHeader() ? position + 1 : position);
    }

    public abstract int getBasicItemType(int position);

    @Override
    public int getItemViewType(int position) {
        // The header is checked first, so with zero items, a header and a footer, position 0 is
        // the header and position 1 is the footer.
        if (position == 0 && useHeader()) {
            return TYPE_HEADER;
        }

        if (position == getItemCount() - 1 && useFooter()) {
            return TYPE_FOOTER;
        }

        // Types from MAX_VALUE - TYPE_ADAPTEE_OFFSET upward are rejected, so adding the offset
        // stays at or below MAX_VALUE - 1.
        if (getBasicItemType(position) >= Integer.MAX_VALUE - TYPE_ADAPTEE_OFFSET) {
            // getBasicItemType receives the raw adapter position, which counts the header row when
            // there is one.
            throw new IllegalStateException("HeaderRecyclerViewAdapter offsets your BasicItemType by " + TYPE_ADAPTEE_OFFSET + ".");
        }

        // Example: basic type 0 becomes 2, and onCreateViewHolder subtracts 2 to hand 0 back to
        // the subclass.
        return TYPE_ADAPTEE_OFFSET + getBasicItemType(position);
    }

    public abstract void onBindBasicItemView(Context context, ItemVH holder, int position);

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        // Both position and view type must match before a holder is cast to the header or footer
        // type.
        if (position == 0 && holder.getItemViewType() == TYPE_HEADER) {
            onBindHeaderView(holder.getRootView().getContext(), (HeaderVH) holder, mHeader);
        } else if (position == getItemCount() - 1 && holder.getItemViewType() == TYPE_FOOTER) {
            onBindFooterView(holder.getRootView().getContext(), (FooterVH) holder, mFooter);
        } else {
            // The position passed on still counts the header row, so implementations index data
            // through getItem, which shifts it, or subtract one themselves.
            onBindBasicItemView(holder.getRootView().getContext(), (ItemVH) holder, position);
        }
    }

    public abstract void onBindFooterView(Context context, FooterVH holder, FooterType data);

    public abstract void onBindHeaderView(Context context, HeaderVH holder, HeaderType data);

    public abstract ItemVH onCreateBasicItemViewHolder(Context context, ViewGroup parent, int viewType);

    public abstract FooterVH onCreateFooterViewHolder(Context context, ViewGroup parent, int viewType);

    public abstract HeaderVH onCreateHeaderViewHolder(Context context, ViewGroup parent, int viewType);

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder;
        if (viewType == TYPE_HEADER) {
            HeaderVH headerViewHolder = onCreateHeaderViewHolder(parent.getContext(), parent, viewType);
            // Every holder's root view gets full width and content height here, which replaces any
            // layout params the subclass set.
            headerViewHolder.getRootView().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            holder = headerViewHolder;
        } else if (viewType == TYPE_FOOTER) {
            FooterVH footerViewHolder = onCreateFooterViewHolder(parent.getContext(), parent, viewType);
            footerViewHolder.getRootView().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            holder = footerViewHolder;
        } else {
            ItemVH itemViewHolder = onCreateBasicItemViewHolder(parent.getContext(), parent, viewType - TYPE_ADAPTEE_OFFSET);
            itemViewHolder.getRootView().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // The listener is handed over only when the holder is created, so a listener set later
            // reaches only holders created after that.
            itemViewHolder.setOnListItemClickListener(mOnListItemClickListener);
            holder = itemViewHolder;
        }
        return holder;
    }

    /**
     * Rebinds every row so the new footer data is shown.
     */
    public void setFooter(FooterType data) {
        mFooter = data;
        notifyDataSetChanged();
    }


    /**
     * Rebinds every row so the new header data is shown.
     */
    public void setHeader(HeaderType data) {
        mHeader = data;
        notifyDataSetChanged();
    }

    public void setOnListItemClickListener(final OnListItemClickListener onListItemClickListener) {
        // The wrapper ignores clicks when the given listener is null. The adapter field holds the
        // wrapper strongly, which keeps it reachable while item holders hold it only through a
        // WeakReference.
        mOnListItemClickListener = new OnListItemClickListener() {
            @Override
            public void onListItemClick(View view, int position) {
                if (onListItemClickListener != null) {
                    onListItemClickListener.onListItemClick(view, position);
                }
            }
        };
    }

    public abstract boolean useFooter();

    public abstract boolean useHeader();
}
