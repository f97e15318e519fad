/*
 * Builds the shared tag-grid filter screen. On view creation it asks the subclass to turn the
 * current filter in holder into a SessionEventsFilterAdapter, sets the grid span sizes, attaches
 * the adapter and preselects what select returns. Subclasses supply the items and read the
 * adapter's selection back into a filter through applyFilter(adapter). Leaving by back navigation
 * stores that filter in holder and passes it to listener.onApprove, while the save action only
 * stores it.
 */
package com.aldevia.main.views.dialogs.videofilter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.aldevia.main.R
import com.aldevia.main.adapters.session.events.SessionEventsFilterAdapter
import com.aldevia.main.databinding.DialogEventsFilterTagsBinding
import com.aldevia.main.models.session.event.ISessionEvent
import com.aldevia.main.models.session.event.filter.IEventsFilter
import com.aldevia.main.views.dialogs.base.AFullScreenInteractiveDialog

abstract class BasicFilterDialog<E : ISessionEvent, F : IEventsFilter<E>> : AEventsFilterDialog<DialogEventsFilterTagsBinding, E, F>() {
    /**
     * Assigned in onCreateView. The clear-all and select-all click handlers read it lazily, so
     * they work only after that assignment.
     */
    lateinit var adapter: SessionEventsFilterAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        binding.tvFilterClearAll.setOnClickListener { adapter.clearSelection() }
        binding.tvFilterSelectAll.setOnClickListener { adapter.selectAll() }

        removeContentPadding()
        setToolbarColor(R.color.actionbar_dark_blue)

        // The adapter must exist before prepareGrid, whose span lookup queries it, and the
        // selection is applied only after the adapter is attached to the list.
        adapter = prepareFilter(holder)
        prepareGrid(adapter)
        binding.rvFilters.adapter = adapter
        adapter.selection = select(holder)
        return view
    }

    override fun getDialogLayoutID(): Int {
        return R.layout.dialog_events_filter_tags
    }

    override fun getTitle(): Int {
        return R.string.action_filter_by
    }

    override fun onCreateToolbarMenu(): AFullScreenInteractiveDialog.ActionItem {
        return AFullScreenInteractiveDialog.ActionItem(R.menu.toolbarmenu_save) {
            applyFilter()
            true
        }
    }

    override fun onNavigationBack() {
        applyFilter()

        listener.onApprove(holder)

        super.onNavigationBack()
    }

    private fun applyFilter() {
        holder = applyFilter(adapter)
    }

    abstract fun applyFilter(adapter: SessionEventsFilterAdapter): F

    abstract fun prepareFilter(filter: F): SessionEventsFilterAdapter

    open fun select(filter: F): MutableList<Any> = mutableListOf()

    /**
     * Header rows (view type 0) take span 6, twice the 3 given to every other item.
     */
    open fun prepareGrid(adapter: SessionEventsFilterAdapter) {
        (binding.rvFilters.layoutManager as GridLayoutManager).spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                if (adapter.getItemViewType(position) == 0)
                    return 6

                return 3
            }
        }
    }
}
