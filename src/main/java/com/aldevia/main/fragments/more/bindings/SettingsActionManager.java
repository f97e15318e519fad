/*
 * Declares the callbacks for the settings actions: units, contact, video uploading options and the
 * legal pages.
 */
package com.aldevia.main.fragments.more.bindings;

public interface SettingsActionManager {
    void setupUnitsType();
    void goToContactUs();
    void goToVideoUploadingOptions();
    void goToPrivacyPolice();
    void goToTermsAndConditions();
}
