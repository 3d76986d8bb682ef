/*
 * Binds the booking success screen: a LinearLayout root with calendar, done, share and more-info
 * controls, text views for the header, confirmation, class name, spots remaining and date, plus
 * two included layouts. bind walks fifteen required child ids in a fixed order, storing each in id
 * before its lookup so the exception names the first one absent. The offline banner is wrapped by
 * BannerAlertNetworkOfflineBinding.bind as soon as it is found. The toolbar is wrapped by
 * ToolbarBinding.bind only inside the final constructor call, so nested failures happen at
 * different points.
 */
package com.syterel.com.migym.memberme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syterel.com.android.migym.util.views.button.MiGymPrimaryButton;
import com.syterel.com.android.migym.util.views.button.MiGymSecondaryButton;
import com.syterel.com.migym.memberme.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BookingSuccessFragmentBinding implements ViewBinding {
    /**
     * A LinearLayout rather than a button; its image and text are separate children exposed as
     * their own fields.
     */
    public final LinearLayout addToCalendarButton;
    public final ImageView addToCalendarButtonImage;
    public final TextView addToCalendarButtonText;
    public final TextView bookingConfirmedText;
    public final MiGymPrimaryButton bookingDoneButton;
    public final TextView bookingSuccessHeaderTextView;
    /**
     * A nested binding rather than a raw view, so its root and text are reached through it.
     */
    public final BannerAlertNetworkOfflineBinding bookingSuccessNetworkOfflineAlert;
    public final TextView bookingSuccessPageClassName;
    public final TextView bookingSuccessSpotsRemain;
    public final RelativeLayout bookingSuccessTopLayout;
    public final MiGymSecondaryButton btnPurchaseCompleteShare;
    public final TextView eventDateAndTime;
    public final LinearLayout layoutTopDescription;
    public final MiGymSecondaryButton moreInfoButton;
    private final LinearLayout rootView;
    /**
     * Nested binding for the included toolbar, built from the view found at toolbar_view.
     */
    public final ToolbarBinding toolbarView;

    public static BookingSuccessFragmentBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static BookingSuccessFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Attach stays false so the inflated root is returned; with attachToParent true, viewGroup
        // must be non-null for addView.
        View root = layoutInflater.inflate(R.layout.booking_success_fragment, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Receives only views bind has already found; being private, instances come only through bind.
     */
    private BookingSuccessFragmentBinding(LinearLayout rootView, LinearLayout addToCalendarButton, ImageView addToCalendarButtonImage, TextView addToCalendarButtonText, TextView bookingConfirmedText, MiGymPrimaryButton bookingDoneButton, TextView bookingSuccessHeaderTextView, BannerAlertNetworkOfflineBinding bookingSuccessNetworkOfflineAlert, TextView bookingSuccessPageClassName, TextView bookingSuccessSpotsRemain, RelativeLayout bookingSuccessTopLayout, MiGymSecondaryButton btnPurchaseCompleteShare, TextView eventDateAndTime, LinearLayout layoutTopDescription, MiGymSecondaryButton moreInfoButton, ToolbarBinding toolbarView) {
        this.rootView = rootView;
        this.addToCalendarButton = addToCalendarButton;
        this.addToCalendarButtonImage = addToCalendarButtonImage;
        this.addToCalendarButtonText = addToCalendarButtonText;
        this.bookingConfirmedText = bookingConfirmedText;
        this.bookingDoneButton = bookingDoneButton;
        this.bookingSuccessHeaderTextView = bookingSuccessHeaderTextView;
        this.bookingSuccessNetworkOfflineAlert = bookingSuccessNetworkOfflineAlert;
        this.bookingSuccessPageClassName = bookingSuccessPageClassName;
        this.bookingSuccessSpotsRemain = bookingSuccessSpotsRemain;
        this.bookingSuccessTopLayout = bookingSuccessTopLayout;
        this.btnPurchaseCompleteShare = btnPurchaseCompleteShare;
        this.eventDateAndTime = eventDateAndTime;
        this.layoutTopDescription = layoutTopDescription;
        this.moreInfoButton = moreInfoButton;
        this.toolbarView = toolbarView;
    }

    /**
     * On any miss, control falls out of all the nested ifs to the single throw at the end. For
     * example, if booking_done_button is absent, the four earlier lookups succeeded, id equals
     * R.id.booking_done_button, and the remaining ids are never queried.
     */
    public static BookingSuccessFragmentBinding bind(View view) {
        int id = R.id.add_to_calendar_button;
        LinearLayout addToCalendarButton = ViewBindings.findChildViewById(view, id);
        if (addToCalendarButton != null) {
            id = R.id.add_to_calendar_button_image;
            ImageView addToCalendarButtonImage = ViewBindings.findChildViewById(view, id);
            if (addToCalendarButtonImage != null) {
                id = R.id.add_to_calendar_button_text;
                TextView addToCalendarButtonText = ViewBindings.findChildViewById(view, id);
                if (addToCalendarButtonText != null) {
                    id = R.id.booking_confirmed_text;
                    TextView bookingConfirmedText = ViewBindings.findChildViewById(view, id);
                    if (bookingConfirmedText != null) {
                        id = R.id.booking_done_button;
                        // findChildViewById takes its type from the assignment, so a view with
                        // this id that is not a MiGymPrimaryButton fails with ClassCastException
                        // here instead of reaching the null check.
                        MiGymPrimaryButton bookingDoneButton = ViewBindings.findChildViewById(view, id);
                        if (bookingDoneButton != null) {
                            id = R.id.booking_success_header_text_view;
                            TextView bookingSuccessHeaderTextView = ViewBindings.findChildViewById(view, id);
                            if (bookingSuccessHeaderTextView != null) {
                                id = R.id.booking_success_network_offline_alert;
                                // Kept as a plain View because only the included layout's root is
                                // needed; its type is checked inside the nested bind.
                                View offlineAlertView = ViewBindings.findChildViewById(view, id);
                                if (offlineAlertView != null) {
                                    // Bound immediately. A banner missing offline_alert_text
                                    // therefore throws from BannerAlertNetworkOfflineBinding.bind
                                    // with that child's name, before
                                    // booking_success_page_class_name and the later ids are looked
                                    // up.
                                    BannerAlertNetworkOfflineBinding bookingSuccessNetworkOfflineAlert = BannerAlertNetworkOfflineBinding.bind(offlineAlertView);
                                    id = R.id.booking_success_page_class_name;
                                    TextView bookingSuccessPageClassName = ViewBindings.findChildViewById(view, id);
                                    if (bookingSuccessPageClassName != null) {
                                        id = R.id.booking_success_spots_remain;
                                        TextView bookingSuccessSpotsRemain = ViewBindings.findChildViewById(view, id);
                                        if (bookingSuccessSpotsRemain != null) {
                                            id = R.id.booking_success_top_layout;
                                            RelativeLayout bookingSuccessTopLayout = ViewBindings.findChildViewById(view, id);
                                            if (bookingSuccessTopLayout != null) {
                                                id = R.id.btn_purchase_complete_share;
                                                // The same typed lookup applies to both
                                                // MiGymSecondaryButton fields, share and more info,
                                                // so a view of another type fails by cast.
                                                MiGymSecondaryButton btnPurchaseCompleteShare = ViewBindings.findChildViewById(view, id);
                                                if (btnPurchaseCompleteShare != null) {
                                                    id = R.id.event_date_and_time;
                                                    TextView eventDateAndTime = ViewBindings.findChildViewById(view, id);
                                                    if (eventDateAndTime != null) {
                                                        id = R.id.layout_top_description;
                                                        LinearLayout layoutTopDescription = ViewBindings.findChildViewById(view, id);
                                                        if (layoutTopDescription != null) {
                                                            id = R.id.more_info_button;
                                                            MiGymSecondaryButton moreInfoButton = ViewBindings.findChildViewById(view, id);
                                                            if (moreInfoButton != null) {
                                                                id = R.id.toolbar_view;
                                                                // Only the toolbar's presence is checked here; its
                                                                // contents are handled by ToolbarBinding.bind during
                                                                // the constructor call, after every other child is
                                                                // confirmed.
                                                                View toolbarRoot = ViewBindings.findChildViewById(view, id);
                                                                if (toolbarRoot != null) {
                                                                    // Arguments are evaluated left to right, so the root
                                                                    // cast to LinearLayout runs before
                                                                    // ToolbarBinding.bind. A wrong root type is
                                                                    // therefore reported ahead of any toolbar problem.
                                                                    return new BookingSuccessFragmentBinding((LinearLayout) view, addToCalendarButton, addToCalendarButtonImage, addToCalendarButtonText, bookingConfirmedText, bookingDoneButton, bookingSuccessHeaderTextView, bookingSuccessNetworkOfflineAlert, bookingSuccessPageClassName, bookingSuccessSpotsRemain, bookingSuccessTopLayout, btnPurchaseCompleteShare, eventDateAndTime, layoutTopDescription, moreInfoButton, ToolbarBinding.bind(toolbarRoot));
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only from a failed lookup in this method; exceptions thrown by the two nested
        // bind calls propagate with their own messages instead.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
