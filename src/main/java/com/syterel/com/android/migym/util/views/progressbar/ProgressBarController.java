/*
 * Manages one loading dialog per controller, built on first use, and colours spinners for
 * contrast. show builds the dialog once, then reuses it and updates only its message; dismiss
 * hides it. The binding and dialog fields are set together, so the binding is non-null whenever
 * the dialog is. The static methods choose a black or white spinner from a background colour's
 * luminance.
 */
package com.syterel.com.android.migym.util.views.progressbar;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.ProgressBar;

import androidx.core.graphics.ColorUtils;

import com.syterel.com.android.migym.util.app.color.util.MiGymColorUtil;
import com.syterel.com.migym.memberme.databinding.LayoutLoadingDialogBinding;

/**
 * A modal loading dialog with a spinner and a message, and the colouring of the app's spinners.
 */
public class ProgressBarController {

    private final Context context;
    private Dialog dialog;
    private LayoutLoadingDialogBinding binding;

    public ProgressBarController(Context context) {
        this.context = context;
    }

    /**
     * Shows the loading dialog with the message, or changes the message when it is already showing.
     */
    public void show(String message) {
        // A finishing activity can no longer host a dialog window, so show returns without
        // building or showing anything.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        if (dialog == null) {
            binding = LayoutLoadingDialogBinding.inflate(LayoutInflater.from(context));
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(binding.getRoot());
            // Not cancelable, so back presses and taps outside leave it open; only dismiss closes
            // it.
            dialog.setCancelable(false);
            Window window = dialog.getWindow();
            if (window != null) {
                // The transparent window background lets the layout's own shape show in place of
                // the default dialog frame.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        binding.progressbarText.setText(message);
        // Repeated calls while the dialog is showing only change its text.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Closes the loading dialog; does nothing when it is not showing.
     */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Colours the spinner to stand out on the given background colour, and returns it.
     */
    public static ProgressBar progressBarWithInputColorAsBackground(int backgroundColor, ProgressBar progressBar) {
        // Relative luminance runs from 0 to 1. White gives 1.0 and a black spinner; pure red gives
        // about 0.21 and a white spinner.
        int spinnerColor = ColorUtils.calculateLuminance(backgroundColor) > 0.5 ? Color.BLACK : Color.WHITE;
        progressBar.setIndeterminateTintList(ColorStateList.valueOf(spinnerColor));
        return progressBar;
    }

    /**
     * Colours the spinner to stand out on the chain's brand colour, and returns it.
     */
    public static ProgressBar progressBarWithBrandColorAsBackground(ProgressBar progressBar) {
        // The brand colour is read on each call.
        return progressBarWithInputColorAsBackground(MiGymColorUtil.brandColor(), progressBar);
    }
}
