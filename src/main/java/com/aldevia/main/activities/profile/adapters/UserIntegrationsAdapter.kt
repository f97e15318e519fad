/*
 * Shows the user's third-party integrations in a RecyclerView. The list is replaced as a whole
 * through setList, which redraws every row. Each row is bound by UserIntegrationsViewHolder, which
 * reports taps on its action button back through the ItemClickListener given to this adapter.
 */
package com.aldevia.main.activities.profile.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.aldevia.common.entities.qrlogin.UserThirdPartyIntegration
import com.aldevia.main.databinding.ItemUserIntegrationBinding

class UserIntegrationsAdapter(private val itemClickListener: ItemClickListener) : RecyclerView.Adapter<UserIntegrationsViewHolder>() {

    interface ItemClickListener {
        fun onActionClick(integration: UserThirdPartyIntegration)
    }

    private var integrationsList: List<UserThirdPartyIntegration> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserIntegrationsViewHolder {
        val binding = ItemUserIntegrationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return UserIntegrationsViewHolder(itemClickListener, binding)
    }

    override fun getItemCount() = integrationsList.size

    override fun onBindViewHolder(holder: UserIntegrationsViewHolder, position: Int) {
        holder.bind(integrationsList[position])
    }

    /**
     * Keeps the given list itself and asks for a full rebind, since no per-item change is worked
     * out.
     */
    fun setList(list: List<UserThirdPartyIntegration>) {
        integrationsList = list
        notifyDataSetChanged()
    }
}
