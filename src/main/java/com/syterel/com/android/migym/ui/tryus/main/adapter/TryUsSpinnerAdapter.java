/*
 * Binds each Gym to the spinner item layout, whose root is a text view. A recycled row is bound
 * again rather than inflated anew, and the dropdown rows reuse the same view as the closed
 * spinner.
 */
package com.syterel.com.android.migym.ui.tryus.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.syterel.com.android.migym.data.local.room.entity.Gym;
import com.syterel.com.migym.memberme.databinding.SpinnerItemMigymBinding;

import java.util.List;

/**
 * The chain's gyms in the Try Us spinner, each row showing the gym's name.
 */
public class TryUsSpinnerAdapter extends ArrayAdapter<Gym> {

    /**
     * The resource id is used only by ArrayAdapter. getView inflates its own layout, so the id
     * does not change how the rows look.
     */
    public TryUsSpinnerAdapter(Context context, int resource, List<Gym> gyms) {
        super(context, resource, gyms);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SpinnerItemMigymBinding binding = convertView == null
                ? SpinnerItemMigymBinding.inflate(LayoutInflater.from(getContext()), parent, false)
                : SpinnerItemMigymBinding.bind(convertView);
        binding.getRoot().setText(getItem(position).getName());
        return binding.getRoot();
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getView(position, convertView, parent);
    }
}
