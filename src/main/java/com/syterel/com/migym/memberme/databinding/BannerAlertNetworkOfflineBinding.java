/*
 * Binds the offline network banner, a LinearLayout root holding one required text view.
 * BookingSuccessFragmentBinding calls bind on a view found under its own id, so a failure here
 * surfaces while that screen is being bound.
 */
package com.syterel.com.migym.memberme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syterel.com.migym.memberme.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BannerAlertNetworkOfflineBinding implements ViewBinding {
    public final LinearLayout networkOfflineBannerLayout;
    public final TextView offlineAlertText;
    private final LinearLayout rootView;

    public static BannerAlertNetworkOfflineBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static BannerAlertNetworkOfflineBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Attach stays false so the root, not the parent, is returned; with attachToParent true,
        // viewGroup must be non-null for addView.
        View root = layoutInflater.inflate(R.layout.banner_alert_network_offline, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private BannerAlertNetworkOfflineBinding(LinearLayout rootView, LinearLayout networkOfflineBannerLayout, TextView offlineAlertText) {
        this.rootView = rootView;
        this.networkOfflineBannerLayout = networkOfflineBannerLayout;
        this.offlineAlertText = offlineAlertText;
    }

    public static BannerAlertNetworkOfflineBinding bind(View view) {
        // The cast happens before the child lookup, so a root of another type fails with
        // ClassCastException even when offline_alert_text is present.
        LinearLayout networkOfflineBannerLayout = (LinearLayout) view;
        int id = R.id.offline_alert_text;
        TextView offlineAlertText = ViewBindings.findChildViewById(view, id);
        if (offlineAlertText != null) {
            // The root is passed twice, so rootView and networkOfflineBannerLayout are one view.
            return new BannerAlertNetworkOfflineBinding(networkOfflineBannerLayout, networkOfflineBannerLayout, offlineAlertText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
