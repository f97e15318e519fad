/*
 * Shows the app's settings screen and acts as the layout's click handler. It shows free internal
 * memory, the stored upload connection type and the current profile's measurement unit. Clicks
 * open the upload options screen, open web pages through SharingHelper, or open a chooser dialog
 * for units. Because the upload type is edited on another screen, its label is read again in
 * onResume.
 */
package com.aldevia.main.activities.settings;

import android.content.Intent;
import android.os.Bundle;

import com.aldevia.main.R;
import com.aldevia.main.activities.base.BindingActivity;
import com.aldevia.main.consts.enums.MeasurementUnit;
import com.aldevia.main.databinding.ActivitySettingsBinding;
import com.aldevia.main.fragments.more.bindings.SettingsActionManager;
import com.aldevia.main.utils.PhoneMemoryManager;
import com.aldevia.main.utils.AldeViaUtils;
import com.aldevia.main.utils.SharedPreferencesManager;
import com.aldevia.main.utils.SharingHelper;
import com.aldevia.main.utils.network.WirelessManager;
import com.aldevia.main.views.dialogs.DialogSettingChooser;
import com.aldevia.main.web.RequestPerformer;

public class SettingsActivity extends BindingActivity<ActivitySettingsBinding> implements SettingsActionManager {

    @Override
    protected int getLayout() {
        return R.layout.activity_settings;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setToolBarTitle(getString(R.string.toolbar_title_settings));
        // Passing this as the action listener lets clicks in the layout call the
        // SettingsActionManager methods below.
        binding.setActionListener(this);

        binding.tvFreeSpace.setText(PhoneMemoryManager.getAvailableInternalMemorySize());
        // The stored upload type is an index into ConnectionType.values(), so a stored 1 selects
        // the second declared constant.
        binding.tvCheckedUploadingSettings.setText(WirelessManager.ConnectionType.values()[SharedPreferencesManager.getUploadType()].getConnectionName());
        binding.tvCheckedUnitType.setText(AldeViaUtils.getCurrentProfile().getMeasurements().getName());
    }

    @Override
    protected void onResume() {
        super.onResume();

        // close the screen if its views are no longer available
        if (binding == null || binding.tvCheckedUploadingSettings == null) {
            finish();
        } else {
            // Refreshes the label after returning from SettingsUploadOptionsActivity, where the
            // stored index may have changed.
            binding.tvCheckedUploadingSettings.setText(WirelessManager.ConnectionType.values()[SharedPreferencesManager.getUploadType()].getConnectionName());
        }
    }

    @Override
    public void goToVideoUploadingOptions() {
        startActivity(new Intent(this, SettingsUploadOptionsActivity.class));
    }

    @Override
    public void setupUnitsType() {
        DialogSettingChooser dialogSettingChooser = DialogSettingChooser.getInstance();
        dialogSettingChooser.setDataList(MeasurementUnit.getNames());
        // The pick listener maps the index back through MeasurementUnit.values(), so this relies
        // on getNames() listing names in that same order.
        dialogSettingChooser.setSelectedPosition(MeasurementUnit.getNames().indexOf(AldeViaUtils.getCurrentProfile().getMeasurements().getName()));
        dialogSettingChooser.setTitle(getResources().getString(R.string.settings_unit_type));
        dialogSettingChooser.setOnPickedListener((index, value) -> {
            binding.tvCheckedUnitType.setText(value);
            // Only the local profile changes here; the server is updated when the dialog closes.
            AldeViaUtils.getCurrentProfile().setMeasurments(MeasurementUnit.values()[index]);
        });
        dialogSettingChooser.setDismissListener(() -> {
            // Each dismissal sends the profile's current unit order index and user ID, whether or
            // not a new unit was picked.
            RequestPerformer.updateUserMeasurement(AldeViaUtils.getCurrentProfile().getMeasurements().getOrderIndex(), AldeViaUtils.getCurrentProfile().getUserID());
            // The dialog is obtained through getInstance(), so onDestroy is called once it closes.
            dialogSettingChooser.onDestroy();
        });
        dialogSettingChooser.show(getSupportFragmentManager());
    }

    @Override
    public void goToTermsAndConditions() {
        SharingHelper.openInWeb(this, "https://company.example/terms-of-use/");
    }

    @Override
    public void goToPrivacyPolice() {
        SharingHelper.openInWeb(this, "https://company.example/privacy/");
    }

    @Override
    public void goToContactUs() {
        SharingHelper.openInWeb(this, "https://company.example/contact/");
    }

}
