/*
 * Lets the implementer report the subscription plan that is currently selected.
 */
package com.aldevia.main.fragments.live.callbacks;

import com.aldevia.main.fragments.base.callbacks.FragmentCallback;
import com.aldevia.main.models.json.response.FacilitySubscriptionInfo;

public interface LiveSubscriptionFCallback extends FragmentCallback {
    FacilitySubscriptionInfo.FacilitySubscriptionPlan getSelectedPlan();
}
