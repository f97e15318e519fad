/*
 * Declares the callbacks for the actions on the "more" screen, from playback and tennis views to
 * profile, purchases, settings and logout.
 */
package com.aldevia.main.fragments.more.bindings;

public interface MoreActionManager {
    void watchLiveAndVOD();
    void goToTennisDashboard();
    void goToTennisLeaderBoard();
    void openUserIntegrations();
    void goToPurchases();
    void goToSettings();
    void logOut();
    void goToEditProfile();
}
