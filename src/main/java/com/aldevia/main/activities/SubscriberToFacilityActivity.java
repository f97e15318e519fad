package com.aldevia.main.activities;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.aldevia.main.R;
import com.aldevia.main.activities.base.AToolbarActivity;
import com.aldevia.main.models.json.response.LiveFacilityDetails;
import com.aldevia.main.views.dialogs.LiveSubscriptionDialog;
import com.aldevia.main.views.dialogs.base.InteractiveDialog;
import com.google.gson.Gson;

/**
 * Subscribes the user to a facility's live streams: runs the live subscription steps (information, options, plans,
 * checkout) for the facility given as JSON in "bundle_facility_details_info_". Answers RESULT_OK only when the
 * subscription was approved (paid); closing the steps answers RESULT_CANCELED.
 */
public class SubscriberToFacilityActivity extends AToolbarActivity {

    private boolean subscribed;

    @Override
    protected int getLayout() {
        return R.layout.activity_subscriber_to_facility;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setToolBarTitle(R.string.toolbar_title_subscribe);
        setHomeAsUpIndicator(R.drawable.ic_x);

        LiveFacilityDetails facility = new Gson().fromJson(
                getIntent().getStringExtra("bundle_facility_details_info_"), LiveFacilityDetails.class);
        if (facility == null) {
            setResult(Activity.RESULT_CANCELED);
            finish();
            return;
        }

        LiveSubscriptionDialog dialog = LiveSubscriptionDialog.getInstance();
        dialog.setActionListener(object -> subscribed = true);
        dialog.setDismissListener(d -> {
            // The dialog is shared: its listeners are not left pointing at this screen.
            dialog.setDismissListener(null);
            dialog.setActionListener(null);
            setResult(subscribed ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
            // A refused payment's error dialog is shown right after the steps close: it stays over this screen, which
            // closes with it, so the user reads it before being back where the steps were opened.
            if (subscribed) finish();
            else getWindow().getDecorView().post(this::finishAfterError);
        });
        dialog.setObject(facility);
        dialog.show(getSupportFragmentManager());
    }

    /** Finishes now, or when the error dialog shown over this screen (if any) is closed. */
    private void finishAfterError() {
        getSupportFragmentManager().executePendingTransactions();
        for (Fragment shown : getSupportFragmentManager().getFragments()) {
            if (shown instanceof InteractiveDialog) {
                ((InteractiveDialog) shown).setDismissListener(this::finish);
                return;
            }
        }
        finish();
    }
}
