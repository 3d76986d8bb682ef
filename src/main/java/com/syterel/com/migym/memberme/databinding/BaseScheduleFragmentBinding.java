/*
 * Binds the base schedule screen, a FrameLayout root holding a coming-soon frame, its text view,
 * and a RelativeLayout content area. inflate uses base_schedule_fragment and always finishes in
 * bind. bind checks the children in a fixed order and exposes the root twice, through getRoot and
 * as scheduleDateTopLayout.
 */
package com.syterel.com.migym.memberme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syterel.com.migym.memberme.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BaseScheduleFragmentBinding implements ViewBinding {
    public final FrameLayout comingSoonLayoutFrame;
    public final RelativeLayout contentFrame;
    public final FrameLayout scheduleDateTopLayout;
    public final TextView textviewScheduleComingSoon;
    private final FrameLayout rootView;

    public static BaseScheduleFragmentBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static BaseScheduleFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Attach stays false so the root, not the parent, comes back; attachToParent true needs a
        // non-null viewGroup for addView.
        View root = layoutInflater.inflate(R.layout.base_schedule_fragment, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    private BaseScheduleFragmentBinding(FrameLayout rootView, FrameLayout comingSoonLayoutFrame, RelativeLayout contentFrame, FrameLayout scheduleDateTopLayout, TextView textviewScheduleComingSoon) {
        this.rootView = rootView;
        this.comingSoonLayoutFrame = comingSoonLayoutFrame;
        this.contentFrame = contentFrame;
        this.scheduleDateTopLayout = scheduleDateTopLayout;
        this.textviewScheduleComingSoon = textviewScheduleComingSoon;
    }

    public static BaseScheduleFragmentBinding bind(View view) {
        int id = R.id.coming_soon_layout_frame;
        FrameLayout comingSoonLayoutFrame = ViewBindings.findChildViewById(view, id);
        if (comingSoonLayoutFrame != null) {
            id = R.id.content_frame;
            RelativeLayout contentFrame = ViewBindings.findChildViewById(view, id);
            if (contentFrame != null) {
                // The root is cast between the second and third lookups. A non-FrameLayout root
                // with both frames present therefore throws ClassCastException before
                // textview_schedule_coming_soon is checked. A missing frame is still reported
                // first as a NullPointerException.
                FrameLayout scheduleDateTopLayout = (FrameLayout) view;
                id = R.id.textview_schedule_coming_soon;
                TextView textviewScheduleComingSoon = ViewBindings.findChildViewById(view, id);
                if (textviewScheduleComingSoon != null) {
                    // scheduleDateTopLayout is passed as both root and field, so the two refer to
                    // one view.
                    return new BaseScheduleFragmentBinding(scheduleDateTopLayout, comingSoonLayoutFrame, contentFrame, scheduleDateTopLayout, textviewScheduleComingSoon);
                }
            }
        }
        // id holds the last id tried, which is the missing child's, and getResourceName turns it
        // into the readable resource name in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
