/*
 * Fills one integration row: its name and logo come from the integration type, and the status
 * label and action button take their text and colours from whether the integration counts as
 * active. Button taps go to the adapter's listener along with the bound integration.
 */
package com.aldevia.main.activities.profile.adapters

import androidx.recyclerview.widget.RecyclerView
import com.aldevia.common.entities.qrlogin.UserThirdPartyIntegration
import com.aldevia.common.entities.qrlogin.UserThirdPartyIntegrationType
import com.aldevia.main.R
import com.aldevia.main.databinding.ItemUserIntegrationBinding

class UserIntegrationsViewHolder(private val listener: UserIntegrationsAdapter.ItemClickListener, val view: ItemUserIntegrationBinding) : RecyclerView.ViewHolder(view.root) {

    fun bind(integration: UserThirdPartyIntegration) {
        val context = view.root.context
        // Both flags are nullable, so null in either one makes the row inactive; a row is active
        // only when isConnected is true and wasDisconnected is false.
        val active = integration.isConnected == true && integration.wasDisconnected == false

        // Types other than MPC and WTN get an empty name here and no logo below.
        view.tvIntegrationName.text = when(integration.integrationType) {
            UserThirdPartyIntegrationType.MPC -> context.getString(R.string.mpc_name)
            UserThirdPartyIntegrationType.WTN -> context.getString(R.string.wtn_name)
            else -> ""
        }
        view.ivIntegrationLogo.setImageDrawable(when(integration.integrationType) {
            UserThirdPartyIntegrationType.MPC -> context.getDrawable(R.drawable.mpc_logo_short)
            UserThirdPartyIntegrationType.WTN -> context.getDrawable(R.drawable.ic_wtn_logo)
            else -> null
        })

        view.tvConnectState.text = if(active) "ACTIVE" else "NOT ACTIVE"
        view.tvConnectState.setTextColor(if(active) context.resources.getColor(R.color.base_green_new) else context.resources.getColor(R.color.grey_color_60_alpha))

        view.btnAction.text = if(active) "DISCONNECT" else "CONNECT"
        view.btnAction.setBackgroundColor(if(active) context.resources.getColor(R.color.transparent) else context.resources.getColor(R.color.base_green_new))
        view.btnAction.setTextColor(if(active) context.resources.getColor(R.color.grey_color_60_alpha) else context.resources.getColor(R.color.white))
        // Set again on every bind, so a recycled row reports the integration it currently shows.
        view.btnAction.setOnClickListener { listener.onActionClick(integration) }
    }
}
