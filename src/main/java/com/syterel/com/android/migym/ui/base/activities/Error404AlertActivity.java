/*
 * Shows an API 404 error as its own screen. The caller supplies the title and message as extras,
 * and closing the screen clears the shared flag.
 */
package com.syterel.com.android.migym.ui.base.activities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.syterel.com.android.migym.util.app.constants.GymConstants;
import com.syterel.com.migym.memberme.R;

/**
 * Full-screen notice for an API error with code 404: shows the title and message it is started
 * with ("title" and "message" extras) and an OK button that closes it. Closing it clears the
 * shared flag that kept a second copy from being started.
 */
public class Error404AlertActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error_404_alert);
        TextView title = findViewById(R.id.error_404_title);
        TextView message = findViewById(R.id.error_404_message);
        // A missing extra gives null, and TextView shows null as empty text.
        title.setText(getIntent().getStringExtra("title"));
        message.setText(getIntent().getStringExtra("message"));
        findViewById(R.id.error_404_ok_button).setOnClickListener(v -> finish());
    }

    @Override
    protected void onDestroy() {
        // isFinishing is false when the screen is destroyed to be recreated, for example on
        // rotation. The flag therefore stays set, and a second copy is still blocked.
        if (isFinishing()) {
            GymConstants.setIs404ErrorActivityShowing(false);
        }
        super.onDestroy();
    }
}
