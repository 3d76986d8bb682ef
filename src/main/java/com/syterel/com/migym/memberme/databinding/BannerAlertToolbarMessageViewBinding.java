/*
 * Binds the toolbar alert banner: a LinearLayout root containing a RelativeLayout body, the alert
 * text, a "got it" text, and a close image inside its own LinearLayout. inflate builds the view
 * from banner_alert_toolbar_message_view and always hands it to bind. bind requires all five
 * children and returns a binding whose fields are all non-null.
 */
package com.syterel.com.migym.memberme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syterel.com.migym.memberme.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BannerAlertToolbarMessageViewBinding implements ViewBinding {
    public final ImageView alertCloseImageview;
    public final LinearLayout alertCloseLayout;
    public final TextView alertGotItText;
    public final RelativeLayout alertMainLayout;
    public final TextView alertText;
    /**
     * Reached only through getRoot; no child id maps to it.
     */
    private final LinearLayout rootView;

    public static BannerAlertToolbarMessageViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static BannerAlertToolbarMessageViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Attach stays false so the inflated root is returned; when attachToParent is true,
        // viewGroup must be non-null for addView.
        View root = layoutInflater.inflate(R.layout.banner_alert_toolbar_message_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private BannerAlertToolbarMessageViewBinding(LinearLayout rootView, ImageView alertCloseImageview, LinearLayout alertCloseLayout, TextView alertGotItText, RelativeLayout alertMainLayout, TextView alertText) {
        this.rootView = rootView;
        this.alertCloseImageview = alertCloseImageview;
        this.alertCloseLayout = alertCloseLayout;
        this.alertGotItText = alertGotItText;
        this.alertMainLayout = alertMainLayout;
        this.alertText = alertText;
    }

    /**
     * The checks run from the close image to the alert text, and each one overwrites id before its
     * lookup. The first absent child stops the chain and is the one named in the
     * NullPointerException. For example, a missing alert_got_it_text is reported even if
     * alert_text is also gone.
     */
    public static BannerAlertToolbarMessageViewBinding bind(View view) {
        int id = R.id.alert_close_imageview;
        ImageView alertCloseImageview = ViewBindings.findChildViewById(view, id);
        if (alertCloseImageview != null) {
            id = R.id.alert_close_layout;
            LinearLayout alertCloseLayout = ViewBindings.findChildViewById(view, id);
            if (alertCloseLayout != null) {
                id = R.id.alert_got_it_text;
                TextView alertGotItText = ViewBindings.findChildViewById(view, id);
                if (alertGotItText != null) {
                    id = R.id.alert_main_layout;
                    RelativeLayout alertMainLayout = ViewBindings.findChildViewById(view, id);
                    if (alertMainLayout != null) {
                        id = R.id.alert_text;
                        TextView alertText = ViewBindings.findChildViewById(view, id);
                        if (alertText != null) {
                            // The root is cast only after all five lookups succeed, so a wrong
                            // root type shows as a ClassCastException only when every child is
                            // present.
                            return new BannerAlertToolbarMessageViewBinding((LinearLayout) view, alertCloseImageview, alertCloseLayout, alertGotItText, alertMainLayout, alertText);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
