/*
 * Gives layouts a class for the primary action button; it adds nothing to AppCompatButton and
 * takes its look from the layout's attributes and the theme.
 */
package com.syterel.com.android.migym.util.views.button;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * The app's primary (main action) button, as layouts declare it.
 */
public class MiGymPrimaryButton extends AppCompatButton {

    /**
     * The attribute constructor is the one layout inflation calls.
     */
    public MiGymPrimaryButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
