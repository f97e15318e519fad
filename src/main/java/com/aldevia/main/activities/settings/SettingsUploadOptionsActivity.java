/*
 * Lets the user choose which connection type uploads use and whether videos are also saved to
 * memory. Both choices are written to SharedPreferencesManager as soon as they change, with no
 * save step. The connection type is stored as the enum ordinal, which SettingsActivity reads back
 * to label its row.
 */
package com.aldevia.main.activities.settings;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.aldevia.main.R;
import com.aldevia.main.activities.base.BindingActivity;
import com.aldevia.main.adapters.InternetConnectionTypeAdapter;
import com.aldevia.main.databinding.ActivitySettingsUploadOptionsBinding;
import com.aldevia.main.utils.SharedPreferencesManager;
import com.aldevia.main.utils.network.WirelessManager;

import java.util.ArrayList;
import java.util.Arrays;

public class SettingsUploadOptionsActivity extends BindingActivity<ActivitySettingsUploadOptionsBinding> {
    @Override
    protected int getLayout() {
        return R.layout.activity_settings_upload_options;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setToolBarTitle(getString(R.string.toolbar_title_uploading_options));

        initConnectionTypes();

        binding.swSaveVideoToMemory.setChecked(SharedPreferencesManager.getIsShouldSaveVideoToMemory());
        binding.swSaveVideoToMemory.setOnCheckedChangeListener((buttonView, isChecked) -> SharedPreferencesManager.setIsShouldSaveVideoToMemory(isChecked));
    }

    private void initConnectionTypes() {
        // The list is built from values() in declaration order, so the stored ordinal is also the
        // row to show as checked.
        int checkedIndex = SharedPreferencesManager.getUploadType();
        ArrayList<WirelessManager.ConnectionType> data = new ArrayList<>(Arrays.asList(WirelessManager.ConnectionType.values()));
        InternetConnectionTypeAdapter adapter = new InternetConnectionTypeAdapter(getApplicationContext(), data, checkedIndex);
        binding.rvConnectionTypes.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter.setOnItemClickListener(item -> {
            // Redraws every row so the adapter can show the newly picked type.
            adapter.notifyDataSetChanged();
            // Stores the ordinal, not the name, so reordering ConnectionType constants would
            // change what saved values mean.
            SharedPreferencesManager.setUploadType(item.ordinal());
        });

        binding.rvConnectionTypes.setAdapter(adapter);
    }
}
