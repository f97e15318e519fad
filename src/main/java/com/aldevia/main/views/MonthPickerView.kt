/*
 * Shows months in a three-column grid backed by one Calendar that holds the selected date. A tap
 * moves the calendar to the tapped month, redraws the grid so that month stands out, and then
 * passes the click to every listener added through addOnItemClickListener. setSelectedDate
 * replaces the calendar's time and redraws the same way.
 */
package com.aldevia.main.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.GridView
import com.aldevia.main.databinding.DialogMonthpickerItemBinding
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Date

/**
 * A grid of the twelve months of the selected date's year; tapping one selects that month.
 */
class MonthPickerView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : GridView(context, attrs) {

    /**
     * DateFormatSymbols gives thirteen short month names, the last one empty for the Gregorian
     * calendar; dropping empty entries leaves twelve, indexed like Calendar.MONTH (0 for January).
     */
    private val months: List<String> = DateFormatSymbols.getInstance().shortMonths.filter { it.isNotEmpty() }
    private val calendar: Calendar = Calendar.getInstance()
    private val listeners = mutableListOf<AdapterView.OnItemClickListener>()

    private val monthsAdapter = object : BaseAdapter() {
        override fun getCount() = months.size

        override fun getItem(position: Int) = months[position]

        override fun getItemId(position: Int) = position.toLong()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = convertView
                    ?: DialogMonthpickerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
            // Only the month whose index equals the calendar's month is marked selected and drawn
            // opaque; the others are drawn at half alpha.
            val selected = position == calendar.get(Calendar.MONTH)
            (view as? android.widget.TextView)?.text = months[position]
            view.isSelected = selected
            view.alpha = if (selected) 1f else 0.5f
            return view
        }
    }

    init {
        numColumns = 3
        adapter = monthsAdapter
        // The grid has a single click listener slot, which this one fills; outside code joins
        // through addOnItemClickListener, and a later setOnItemClickListener call would replace
        // this handler.
        super.setOnItemClickListener { parent, view, position, id ->
            calendar.set(Calendar.DAY_OF_MONTH, 1)
            calendar.set(Calendar.MONTH, position)
            monthsAdapter.notifyDataSetChanged()
            listeners.forEach { it.onItemClick(parent, view, position, id) }
        }
    }

    fun addOnItemClickListener(listener: AdapterView.OnItemClickListener) {
        listeners.add(listener)
    }

    /**
     * Year and time of day stay as they were last set, and the day of month is 1 after any tap.
     */
    fun getSelectedDate(): Date = calendar.time

    fun setSelectedDate(date: Date?) {
        calendar.time = date ?: Date()
        monthsAdapter.notifyDataSetChanged()
    }
}
