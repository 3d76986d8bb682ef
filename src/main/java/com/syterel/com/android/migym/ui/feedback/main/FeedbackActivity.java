/*
 * Looks up the selected gym in the local database by the gym id stored in the preferences and
 * shows its feedback address. The send button builds a mail intent with a fixed subject, an empty
 * body and that address. When no gym is stored, the address is empty and the button still builds
 * the intent.
 */
package com.syterel.com.android.migym.ui.feedback.main;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.syterel.com.android.migym.data.local.preference.Preferences;
import com.syterel.com.android.migym.data.local.room.entity.Gym;
import com.syterel.com.android.migym.data.repository.injection.Injection;
import com.syterel.com.android.migym.util.app.email.EmailIntentBuilder;
import com.syterel.com.android.migym.util.serviceproviders.crashlogger.util.CrashLogHelper;
import com.syterel.com.migym.memberme.R;

/**
 * <h1>FeedbackActivity</h1>
 *
 * Shows the feedback e-mail address of the selected gym and writes an e-mail to it in the user's
 * mail app.
 */
public class FeedbackActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);

        Gym selectedGym = Injection.provideMiGymRepository(this).getSelectedGymFromDb(Preferences.getSelectedGymIDFromPreference(this));
        // Computed once in onCreate and captured by the click handler, so a later change of gym
        // shows only on a new screen.
        String address = selectedGym == null ? "" : selectedGym.getFeedbackEmailAddress();
        ((TextView) findViewById(R.id.feedback_email_address)).setText(address);
        findViewById(R.id.feedback_send_email_button).setOnClickListener(v -> {
            try {
                // The intent is built anew on each tap from the captured address.
                startActivity(new EmailIntentBuilder.Builder()
                        .subject(getString(R.string.feedback_email_subject))
                        .message("")
                        .address(address)
                        .build()
                        .generateEmailIntent());
            } catch (Exception e) {
                // No mail app: the failure is recorded and the screen stays.
                CrashLogHelper.recordException(e);
            }
        });
    }
}
