/*
 * Base adapter for lists of two-line rows. A subclass says how to get each item's title and
 * subtitle; the adapter inflates list_item_two_lines, fills both text views and reports taps to
 * one listener by position. The list passed in is kept, not copied, so the caller owns it and must
 * notify the adapter of changes.
 */
package com.syterel.com.android.migym.util.views.recyclerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syterel.com.android.migym.util.views.recyclerview.listener.RecyclerViewItemSelectedListener;
import com.syterel.com.migym.memberme.R;

import java.util.List;

/**
 * A list whose rows show a title and a subtitle; a tap on a row tells the listener its position.
 */
public abstract class TwoLineRecyclerAdapter<T> extends RecyclerView.Adapter<TwoLineRecyclerAdapter.RowHolder> {

    private final List<T> items;
    private final RecyclerViewItemSelectedListener listener;

    protected TwoLineRecyclerAdapter(List<T> items, RecyclerViewItemSelectedListener listener) {
        this.items = items;
        this.listener = listener;
    }

    protected abstract String getTitle(T item);

    protected abstract String getSubtitle(T item);

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout params but not attached; the list attaches
        // the row itself.
        return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_two_lines, parent, false));
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        T item = items.get(position);
        holder.title.setText(getTitle(item));
        holder.subtitle.setText(getSubtitle(item));
        // The position is read when the tap happens rather than at bind time, so a row that moved
        // since binding still reports its current place.
        holder.itemView.setOnClickListener(v -> listener.onItemSelected(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class RowHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once per row view and reused on every rebind.
         */
        final TextView title;
        final TextView subtitle;

        RowHolder(View view) {
            super(view);
            title = view.findViewById(R.id.row_title);
            subtitle = view.findViewById(R.id.row_subtitle);
        }
    }
}
