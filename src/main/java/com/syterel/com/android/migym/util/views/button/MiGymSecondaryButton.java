/*
 * Gives layouts a class for the secondary button; it adds nothing to AppCompatButton and takes its
 * look from the layout's attributes and the theme.
 */
package com.syterel.com.android.migym.util.views.button;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * The app's secondary (less prominent) button, as layouts declare it.
 */
public class MiGymSecondaryButton extends AppCompatButton {

    /**
     * The attribute constructor is the one layout inflation calls.
     */
    public MiGymSecondaryButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
