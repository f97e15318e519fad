package com.aldevia.main.adapters.session.events

import com.aldevia.main.databinding.ItemSessionFilterChipLargeBinding

/**
 * Selectable chip row of the events filter list.
 */
class SessionEventFilterItemHolder(private val binding: ItemSessionFilterChipLargeBinding)
    : ASessionEventsFilterHolder(binding.root) {

    override fun setName(name: String) {
        binding.name = name
        binding.executePendingBindings()
    }
}
