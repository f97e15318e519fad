package com.aldevia.main.adapters.session.events

import com.aldevia.main.databinding.ItemFilterDescriptionBinding

/**
 * Description row of the events filter list: a plain label.
 */
class SessionEventFilterDescriptionHolder(private val binding: ItemFilterDescriptionBinding)
    : ASessionEventsFilterHolder(binding.root) {

    override fun setName(name: String) {
        binding.tvFilterDescr.text = name
    }
}
