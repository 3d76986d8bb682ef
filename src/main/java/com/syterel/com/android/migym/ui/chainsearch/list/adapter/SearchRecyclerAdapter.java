/*
 * Binds the gyms found by the chain search to rows of the chain search item layout. addChainGyms
 * can swap the list reference, but nothing here refreshes the view; the caller must call
 * notifyDataSetChanged afterwards. Each row reports its adapter position on tap, so the listener
 * resolves the gym from the same list the adapter holds.
 */
package com.syterel.com.android.migym.ui.chainsearch.list.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syterel.com.android.migym.data.local.room.entity.Gym;
import com.syterel.com.android.migym.util.views.recyclerview.listener.RecyclerViewItemSelectedListener;
import com.syterel.com.migym.memberme.databinding.ListItemChainSearchBinding;

import java.util.List;

/**
 * <h1>SearchRecyclerAdapter</h1>
 *
 * Lists the gyms found by the chain search: name, address and chain. A tap tells the listener
 * the position of the row.
 */
public class SearchRecyclerAdapter extends RecyclerView.Adapter<SearchRecyclerAdapter.ViewHolder> {

    private final Context context;
    /**
     * Not final, because addChainGyms replaces it. It is read on every bind and count, so changes
     * made to the list object also show after a notify.
     */
    private List<Gym> gyms;
    private final RecyclerViewItemSelectedListener listener;

    public SearchRecyclerAdapter(Context context, List<Gym> gyms, RecyclerViewItemSelectedListener listener) {
        this.context = context;
        this.gyms = gyms;
        this.listener = listener;
    }

    /**
     * Shows the given list from the next notifyDataSetChanged on.
     */
    public void addChainGyms(List<Gym> gyms) {
        this.gyms = gyms;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToParent false, because RecyclerView attaches the row view itself.
        return new ViewHolder(ListItemChainSearchBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Gym gym = gyms.get(position);
        holder.binding.chainSearchItemName.setText(gym.getName());
        // Example: address "1 Main St", city "Springfield" and state "IL" show as "1 Main St,
        // Springfield, IL".
        holder.binding.chainSearchItemAddress.setText(gym.getAddress() + ", " + gym.getCity() + ", " + gym.getState());
        holder.binding.chainSearchItemChainName.setText(gym.getChainName());
        // The position is read at tap time, not bind time, so the index stays right after rows
        // move. During a removal it can be RecyclerView.NO_POSITION (-1).
        holder.binding.getRoot().setOnClickListener(v -> listener.onItemSelected(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return gyms.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The binding is kept so onBindViewHolder reaches the row's views without looking them up.
         */
        private final ListItemChainSearchBinding binding;

        ViewHolder(ListItemChainSearchBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
