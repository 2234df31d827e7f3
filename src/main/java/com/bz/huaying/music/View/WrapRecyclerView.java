/*
 * setAdapter wraps the given adapter in WrapAdapter, which orders rows as headers, then the inner
 * items, then footers. Change notifications from the inner adapter are forwarded, shifted by the
 * header count. Header and footer views are served as fixed holders chosen by view type. Both
 * classes share the header and footer lists, which may grow before or after setAdapter, because
 * each add notifies the wrapper when one exists.
 */
package com.bz.huaying.music.View;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView with header and footer views around the adapter given to setAdapter.
 */
public class WrapRecyclerView extends RecyclerView {
    /**
     * Header i gets type -10000 + i and footer j gets -20000 + j. The inner adapter's own view
     * types must stay out of these ranges.
     */
    private static final int HEADER_TYPE = -10000;
    private static final int FOOTER_TYPE = -20000;
    /**
     * List order is row order, and each view can back only one row.
     */
    private final List<View> headers = new ArrayList<>();
    private final List<View> footers = new ArrayList<>();
    private WrapAdapter wrapAdapter;

    public WrapRecyclerView(Context context) {
        super(context);
    }

    public WrapRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Inflates a header layout for this list; addHeaderView(View) puts it in. */
    public View addHeaderView(int layoutId) {
        return LayoutInflater.from(getContext()).inflate(layoutId, this, false);
    }

    public void addHeaderView(View header) {
        headers.add(header);
        if (wrapAdapter != null) {
            // The new header becomes the last header row; for example, with one header already
            // present it goes in at position 1.
            wrapAdapter.notifyItemInserted(headers.size() - 1);
        }
    }

    /** Inflates a footer layout, adds it below the items and returns it. */
    public View addFooterView(int layoutId) {
        View footer = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        footers.add(footer);
        if (wrapAdapter != null) {
            // getItemCount() already counts the new footer, so its position is the last row.
            wrapAdapter.notifyItemInserted(wrapAdapter.getItemCount() - 1);
        }
        return footer;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // A null adapter clears the list; otherwise a fresh wrapper registers its own observer on
        // the inner adapter.
        wrapAdapter = adapter == null ? null : new WrapAdapter(adapter);
        super.setAdapter(wrapAdapter);
    }

    private class WrapAdapter extends Adapter<ViewHolder> {
        private final Adapter inner;

        WrapAdapter(Adapter inner) {
            this.inner = inner;
            // Inner positions are shifted by the current header count; for example, with 2 headers
            // an insert at inner position 0 is reported at row 2.
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int start, int count, Object payload) {
                    notifyItemRangeChanged(start + headers.size(), count, payload);
                }

                @Override
                public void onItemRangeChanged(int start, int count) {
                    notifyItemRangeChanged(start + headers.size(), count);
                }

                @Override
                public void onItemRangeInserted(int start, int count) {
                    notifyItemRangeInserted(start + headers.size(), count);
                }

                @Override
                public void onItemRangeRemoved(int start, int count) {
                    notifyItemRangeRemoved(start + headers.size(), count);
                }

                @Override
                public void onItemRangeMoved(int from, int to, int count) {
                    notifyItemMoved(from + headers.size(), to + headers.size());
                }
            });
        }

        @Override
        public int getItemCount() {
            // For example, 1 header, 5 items and 1 footer make 7 rows.
            return headers.size() + inner.getItemCount() + footers.size();
        }

        @Override
        public int getItemViewType(int position) {
            // With 1 header and 5 items, row 0 gets type -10000, row 6 gets -20000 + 0, and row 3
            // asks the inner adapter for position 2.
            int innerCount = inner.getItemCount();
            if (position < headers.size()) {
                return HEADER_TYPE + position;
            } else if (position >= headers.size() + innerCount) {
                return FOOTER_TYPE + position - headers.size() - innerCount;
            }
            return inner.getItemViewType(position - headers.size());
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // This reverses getItemViewType: the type's offset is the index into headers or
            // footers.
            if (viewType >= HEADER_TYPE && viewType < HEADER_TYPE + headers.size()) {
                // ViewHolder is abstract, so an empty anonymous subclass wraps the stored view.
                return new ViewHolder(headers.get(viewType - HEADER_TYPE)) { };
            } else if (viewType >= FOOTER_TYPE && viewType < FOOTER_TYPE + footers.size()) {
                return new ViewHolder(footers.get(viewType - FOOTER_TYPE)) { };
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // An empty payload list asks for a full bind through the three-argument method.
            onBindViewHolder(holder, position, new ArrayList<>());
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
            int innerPosition = position - headers.size();
            // Header and footer rows are not bound; their views are filled by whoever added them.
            if (innerPosition >= 0 && innerPosition < inner.getItemCount()) {
                inner.onBindViewHolder(holder, innerPosition, payloads);
            }
        }

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            // These calls are forwarded so the inner adapter still learns when it is attached to
            // or detached from a list.
            inner.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
            inner.onDetachedFromRecyclerView(recyclerView);
        }
    }
}
