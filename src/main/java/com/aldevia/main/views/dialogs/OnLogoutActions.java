package com.aldevia.main.views.dialogs;

import com.aldevia.main.views.dialogs.base.InteractiveDialog;

/**
 * Action listener that is also told whether signing out all users was checked.
 */
public abstract class OnLogoutActions extends InteractiveDialog.OnActionChosenListener {

    /**
     * Return if user selected to sign out all users
     *
     * @param checked true if selected to sign out all, otherwise false
     */
    public abstract void onCollectiveLogoutChecked(boolean checked);

}
