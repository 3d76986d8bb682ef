/*
 * Binds a private list of Gym rows to a RecyclerView. Each bound row gets its name, an address
 * joined from street, city and state, a distance in miles or kilometres by the locale's country,
 * and a highlight when its id matches selectedGymId. Taps on the row and its two buttons go to the
 * LocationItemListener, which can be set or replaced at any time because the field is read when
 * the tap happens. setSelectedGymId redraws every row, while addLocations only swaps the data, so
 * the rows on screen change after the next notify.
 */
package com.syterel.com.android.migym.ui.locations.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syterel.com.android.migym.data.local.room.entity.Gym;
import com.syterel.com.android.migym.util.app.color.util.MiGymColorUtil;
import com.syterel.com.android.migym.util.app.locale.LocaleHelper;
import com.syterel.com.android.migym.util.app.other.Utilities;
import com.syterel.com.migym.memberme.R;
import com.syterel.com.migym.memberme.databinding.ListItemLocationBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The chain's locations, one row each with the distance from the current position and buttons
 * for directions and for choosing the location. The selected location's row is highlighted.
 */
public class LocationsRecyclerAdapter extends RecyclerView.Adapter<LocationsRecyclerAdapter.LocationViewHolder> {

    /**
     * Told when a row, its directions button or its Go button is tapped.
     */
    public interface LocationItemListener {
        void onRequestDirections(Gym gym);

        void onGoButtonClicked(Gym gym);

        void onLocationSelected(Gym gym);
    }

    private final Context context;
    private final List<Gym> gyms;
    /**
     * Starts as "", so no row is highlighted until a selection is set.
     */
    private String selectedGymId = "";
    private LocationItemListener listener;

    public LocationsRecyclerAdapter(Context context, List<Gym> gyms) {
        this.context = context;
        // Copied so later changes to the caller's list do not alter the rows behind the adapter's
        // back.
        this.gyms = new ArrayList<>(gyms);
    }

    /**
     * "" highlights no row.
     */
    public void setSelectedGymId(String gymId) {
        selectedGymId = gymId;
        // A full refresh, since both the previously and the newly highlighted rows must be
        // rebound.
        notifyDataSetChanged();
    }

    /**
     * Replaces the rows with the given locations, in their order.
     */
    public void addLocations(List<Gym> locations) {
        // Clear then addAll keeps the same list object that the adapter already counts from.
        gyms.clear();
        gyms.addAll(locations);
    }

    public void setListener(LocationItemListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public LocationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LocationViewHolder(ListItemLocationBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LocationViewHolder holder, int position) {
        Gym gym = gyms.get(position);
        ListItemLocationBinding binding = holder.binding;
        int textColor = MiGymColorUtil.getTextColor();
        binding.locationItemName.setText(gym.getName());
        binding.locationItemAddress.setText(getAddress(gym));
        // Zero or a negative distance shows no text.
        binding.locationItemDistance.setText(gym.getDistance() > 0 ? getDistanceText(gym.getDistance()) : "");
        binding.locationItemName.setTextColor(textColor);
        binding.locationItemAddress.setTextColor(textColor);
        binding.locationItemDistance.setTextColor(textColor);
        // A gym with a null id is never highlighted; only ids are compared.
        binding.getRoot().setBackgroundColor(gym.getId() != null && gym.getId().equals(selectedGymId)
                ? MiGymColorUtil.getPrimaryColor() : Color.TRANSPARENT);
        // The click listeners are set again on every bind because a recycled holder would
        // otherwise act on the gym it showed before.
        binding.getRoot().setOnClickListener(v -> {
            if (listener != null) listener.onLocationSelected(gym);
        });
        binding.locationItemDirectionsButton.setOnClickListener(v -> {
            if (listener != null) listener.onRequestDirections(gym);
        });
        binding.locationItemGoButton.setOnClickListener(v -> {
            if (listener != null) listener.onGoButtonClicked(gym);
        });
    }

    @Override
    public int getItemCount() {
        return gyms.size();
    }

    /**
     * Street, city and state, skipping the empty parts.
     */
    private String getAddress(Gym gym) {
        List<String> parts = new ArrayList<>();
        for (String part : new String[]{gym.getAddress(), gym.getCity(), gym.getState()}) {
            if (!TextUtils.isEmpty(part)) parts.add(part);
        }
        // Example: street "A", empty city and state "B" join as "A, B"; three empty parts give "".
        return TextUtils.join(", ", parts);
    }

    /**
     * In miles for the regions whose distances are set in miles, in kilometres elsewhere.
     */
    private String getDistanceText(double distance) {
        // The check runs on every call, so a locale change shows in the next bound row.
        boolean inMiles = Utilities.getMilesRegionCodes().contains(LocaleHelper.getLocale(context).getCountry());
        // The distance is passed unrounded; the format resource decides how many digits are shown.
        return context.getString(inMiles ? R.string.location_distance_miles : R.string.location_distance_km, distance);
    }

    static class LocationViewHolder extends RecyclerView.ViewHolder {
        private final ListItemLocationBinding binding;

        LocationViewHolder(ListItemLocationBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
