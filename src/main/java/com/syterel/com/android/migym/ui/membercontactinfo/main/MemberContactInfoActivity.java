/*
 * Shows a read-only list of the member's contact fields for the selected gym. On create it reads
 * the stored contact info schema, then requests the member's contact info. The reply, the schema
 * and the encrypted auth token go to MemberContactInfoHelper, and only fields marked visible are
 * kept in the list the adapter reads. The placeholder text shows whenever that list ends up empty,
 * including when there is no stored schema or the parsed info reports an error.
 */
package com.syterel.com.android.migym.ui.membercontactinfo.main;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.syterel.com.android.migym.data.local.preference.Preferences;
import com.syterel.com.android.migym.data.local.room.MiGymDatabase;
import com.syterel.com.android.migym.data.local.room.entity.MemberContactInfo;
import com.syterel.com.android.migym.data.local.room.entity.MemberContactInfoSchema;
import com.syterel.com.android.migym.data.local.room.helper.MemberContactInfoHelper;
import com.syterel.com.android.migym.data.local.room.pojo.Field;
import com.syterel.com.android.migym.data.remote.network.ApiClient;
import com.syterel.com.android.migym.util.app.color.util.MiGymColorUtil;
import com.syterel.com.android.migym.util.app.other.AuthTokenHelper;
import com.syterel.com.android.migym.util.views.recyclerview.RecyclerviewUtil;
import com.syterel.com.android.migym.util.views.toolbar.controller.ToolbarController;
import com.syterel.com.migym.memberme.R;
import com.syterel.com.migym.memberme.databinding.ContactInfoActivityBinding;
import com.syterel.com.migym.memberme.databinding.ContactInfoItemSingleLineTextViewBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The logged-in member's contact info at the selected gym, read only: each visible field of the
 * stored schema with the member's value from the contact info call.
 */
public class MemberContactInfoActivity extends AppCompatActivity {

    /**
     * Shared between the reply handler, which refills it, and FieldsAdapter, which reads it; it is
     * the only data the list shows.
     */
    private final List<Field> fields = new ArrayList<>();
    private ContactInfoActivityBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ContactInfoActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.userContactInfoMainLayout.setBackgroundColor(MiGymColorUtil.getBackgroundColor());
        ToolbarController.createToolbarWithTitleAndBackButton(binding.toolbarView.appbarLayout,
                getString(R.string.contact_info_title), v -> finish(), this, true);
        // The adapter exists before the request, so the reply only needs to refresh it.
        RecyclerviewUtil.initializeRecyclerView(binding.userContactInfoRecyclerView, this, false).setAdapter(new FieldsAdapter());
        loadContactInfo();
    }

    private void loadContactInfo() {
        String gymId = Preferences.getSelectedGymIDFromPreference(this);
        // Read before the request and captured by the reply handler, so a schema stored later is
        // not used for this reply.
        MemberContactInfoSchema schema = MiGymDatabase.getInstance(this).memberContactInfoSchemaDao().getMemberContactInfoSchema(gymId);
        // Shown until a reply arrives, whether it succeeds or not.
        binding.progressBar.setVisibility(View.VISIBLE);
        ApiClient.request(this, ApiClient.GET, "gyms/" + Uri.encode(gymId) + "/member/contact_info", null, true, response -> {
            binding.progressBar.setVisibility(View.GONE);
            // Cleared on every reply, so a failed reply leaves an empty list and the placeholder
            // rather than stale rows.
            fields.clear();
            if (schema != null) {
                MemberContactInfo info = MemberContactInfoHelper.getMemberContactInfo(response, schema,
                        AuthTokenHelper.getEncryptedAuthToken(this));
                if (!info.isError() && info.getFields() != null) {
                    for (Field field : info.getFields()) {
                        if (field.isVisible()) {
                            fields.add(field);
                        }
                    }
                }
            }
            // Refreshes after every reply, even an empty one, so rows that are no longer kept
            // disappear.
            binding.userContactInfoRecyclerView.getAdapter().notifyDataSetChanged();
            // Example: a reply with three fields of which none is visible leaves the list empty
            // and shows the placeholder.
            binding.contactInfoPlaceholderText.setVisibility(fields.isEmpty() ? View.VISIBLE : View.GONE);
        });
    }

    private class FieldsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ContactInfoItemSingleLineTextViewBinding row = ContactInfoItemSingleLineTextViewBinding.inflate(getLayoutInflater(), parent, false);
            // The binding is kept as the root's tag so onBindViewHolder can get the views back
            // without a holder subclass.
            row.getRoot().setTag(row);
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
            return new RecyclerView.ViewHolder(row.getRoot()) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ContactInfoItemSingleLineTextViewBinding row = (ContactInfoItemSingleLineTextViewBinding) holder.itemView.getTag();
            row.labelTextView.setText(fields.get(position).getName());
            row.valueTextView.setText(fields.get(position).getFieldValue());
            // The edit field of the shared row layout is hidden; values are only shown as text.
            row.valueEditText.setVisibility(View.GONE);
        }

        @Override
        public int getItemCount() {
            return fields.size();
        }
    }
}
