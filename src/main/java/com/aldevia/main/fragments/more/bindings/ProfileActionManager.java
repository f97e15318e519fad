/*
 * Declares the callbacks for the profile editing actions, from personal details to password change
 * and account deletion.
 */
package com.aldevia.main.fragments.more.bindings;

public interface ProfileActionManager {
    void chooseBirthday();
    void chooseLocation();
    void chooseGender();
    void chooseSports();
    void changePassword();
    void deleteAccount();
}
