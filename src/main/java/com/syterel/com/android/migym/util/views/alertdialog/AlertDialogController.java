/*
 * Wraps the platform AlertDialog.Builder in a builder of its own. Its constructor takes the parts
 * every dialog needs and its setters add the optional buttons. build turns these into a platform
 * dialog whose buttons all report to one shared click handler, which passes the button id on to
 * the listener. The dialog is created but not shown; the caller shows it.
 */
package com.syterel.com.android.migym.util.views.alertdialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Builds the app's alert dialogs: a title, a message, a positive button and optional negative and
 * neutral buttons. Every button closes the dialog; a listener, when set, is told which one.
 */
public final class AlertDialogController {

    private AlertDialogController() {
    }

    /**
     * Receives the platform id of the clicked button: {@link DialogInterface#BUTTON_POSITIVE} (-1),
     * {@link DialogInterface#BUTTON_NEGATIVE} (-2) or {@link DialogInterface#BUTTON_NEUTRAL} (-3).
     */
    public interface OnButtonClickListener {
        void onButtonClick(int which);
    }

    public static class Builder {
        private final Context context;
        private final String title;
        private final String message;
        private final String positiveButtonText;
        /**
         * Null means the button is left out; set through the chained setters.
         */
        private String negativeButtonText;
        private String neutralButtonText;
        private OnButtonClickListener listener;

        public Builder(Context context, String title, String message, String positiveButtonText) {
            this.context = context;
            this.title = title;
            this.message = message;
            this.positiveButtonText = positiveButtonText;
        }

        public Builder setNegativeButton(String negativeButtonText) {
            this.negativeButtonText = negativeButtonText;
            return this;
        }

        public Builder setNeutralButton(String neutralButtonText) {
            this.neutralButtonText = neutralButtonText;
            return this;
        }

        public Builder setListener(OnButtonClickListener listener) {
            this.listener = listener;
            return this;
        }

        public AlertDialog build() {
            // One handler serves every button, and the platform passes which one was hit, so a
            // listener tells them apart by id, for example -2 for the negative button. The
            // listener field is read at click time, so a listener set on this builder after build
            // still receives the clicks.
            DialogInterface.OnClickListener onClick = (dialog, which) -> {
                if (listener != null) {
                    listener.onButtonClick(which);
                }
            };
            AlertDialog.Builder builder = new AlertDialog.Builder(context)
                    .setMessage(message)
                    .setPositiveButton(positiveButtonText, onClick);
            // A null or empty title adds no title area at all, rather than an empty one.
            if (title != null && !title.isEmpty()) {
                builder.setTitle(title);
            }
            // Buttons are added only when their text is set; the positive button is always
            // present.
            if (negativeButtonText != null) {
                builder.setNegativeButton(negativeButtonText, onClick);
            }
            if (neutralButtonText != null) {
                builder.setNeutralButton(neutralButtonText, onClick);
            }
            // create builds the dialog without showing it; calling build again makes a new,
            // separate dialog.
            return builder.create();
        }
    }
}
