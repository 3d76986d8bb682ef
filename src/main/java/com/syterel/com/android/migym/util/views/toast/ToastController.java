/*
 * Shows a long toast whose view is the app's toast layout filled with the message.
 */
package com.syterel.com.android.migym.util.views.toast;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Toast;

import com.syterel.com.migym.memberme.databinding.ToastLayoutBinding;

/**
 * Shows the app's short messages in its own toast layout.
 */
public final class ToastController {

    private ToastController() {
    }

    @SuppressWarnings("deprecation")
    public static void showToast(Context context, String message) {
        // Inflated with the given context so that its theme styles the layout, while the toast
        // itself is created from the application context, which outlives any one screen.
        ToastLayoutBinding binding = ToastLayoutBinding.inflate(LayoutInflater.from(context));
        binding.textViewToastMessage.setText(message);
        Toast toast = new Toast(context.getApplicationContext());
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(binding.getRoot());
        toast.show();
    }
}
