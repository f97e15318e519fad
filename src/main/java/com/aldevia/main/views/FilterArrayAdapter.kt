/*
 * Adapts a list of ISimpleName items for a spinner, with a fixed layout for the closed spinner and
 * a configurable one, defaulting to the dialog spinner row, for the open list. Both paths end in
 * bind, which writes the item's nameToDisplay into a text view.
 */
package com.aldevia.main.views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.aldevia.main.R
import com.aldevia.main.interfaces.ISimpleName

/**
 * Spinner adapter that shows each item's display name.
 */
class FilterArrayAdapter<T : ISimpleName> @JvmOverloads constructor(
        context: Context,
        items: List<T>,
        @LayoutRes private val dropDownLayout: Int = R.layout.view_filter_activity_dialog_spinner
) : ArrayAdapter<T>(context, R.layout.view_filter_activity_item_spinner, items) {

    private val inflater = LayoutInflater.from(context)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled view is reused as it is, and bind overwrites its text, so a reused row never
        // keeps an old name.
        return bind(position, convertView ?: inflater.inflate(R.layout.view_filter_activity_item_spinner, parent, false))
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return bind(position, convertView ?: inflater.inflate(dropDownLayout, parent, false))
    }

    private fun bind(position: Int, view: View): View {
        val name = getItem(position)?.nameToDisplay
        // A layout whose root is itself a TextView is filled directly; otherwise the child
        // tv_filter_name is used, and if neither exists the view comes back unchanged.
        val textView: TextView? = if (view is TextView) view else view.findViewById(R.id.tv_filter_name)
        textView?.text = name
        return view
    }
}
