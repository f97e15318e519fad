/*
 * Starts the user-adding screen with a caller-supplied Bundle and returns the selected user ids,
 * or null when nothing usable comes back.
 */
package com.aldevia.main.ui.qr.mobilelogin.qrlogin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import com.aldevia.main.activities.login.LoginUsersAddingActivity

class AddUsersResultContract : ActivityResultContract<Bundle, List<Long>?>() {

    /**
     * The input Bundle travels as one nested extra under "add_users_bundle", not as separate
     * extras.
     */
    override fun createIntent(context: Context, input: Bundle): Intent {
        return Intent(context, LoginUsersAddingActivity::class.java)
            .putExtra("add_users_bundle", input)
    }

    /**
     * A cancelled result, a missing intent or a missing "selected_users_ids_" extra all give null.
     * An empty id array gives an empty list.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): List<Long>? {
        return if (resultCode == Activity.RESULT_OK && intent != null) {
            intent.getLongArrayExtra("selected_users_ids_")?.toList()
        } else {
            null
        }
    }
}
