package com.aldevia.main.testing

import android.view.View
import android.view.WindowManagerGlobal
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ListView
import com.aldevia.main.R

/** The app's payment form, once it is on the screen (its window). */
fun paymentForm(): View {
    var form: View? = null
    settleUntil { form = WindowManagerGlobal.getInstance().windowViews.lastOrNull { it.isAttachedToWindow && it.findViewById<View>(R.id.et_pay_card)?.isShown == true }; form != null }
    // Shown, as the system shows it (Robolectric's legacy graphics leaves windows hidden): its lists then drop down.
    form!!.viewRootImpl.dispatchAppVisibility(true)
    return form!!
}

/** Types a card into the form: its [number], an expiry and a security code. */
private fun typeCard(form: View, number: String) {
    for ((field, typed) in listOf(R.id.et_pay_card to number, R.id.et_pay_exp to "12/99", R.id.et_pay_cvv to "123")) {
        form.findViewById<EditText>(field).setText(typed)
        settleFor(100)
    }
}

/** Fills the form as a user does: a valid card, then "Testland" and its "North Province" picked from what the server lists. */
fun fillPaymentForm(form: View) {
    typeCard(form, "4242 4242 4242 4242")
    for ((field, name) in listOf(R.id.et_country_name to "Testland", R.id.et_city_name to "North Province")) {
        val pick = form.findViewById<AutoCompleteTextView>(field)
        settleUntil { pick.adapter?.isEmpty == false }
        pick.requestFocus()
        pick.setText(name.take(4))
        settleUntil { pick.isPopupShowing }
        val rows = ArrayList<View>()
        settleUntil { WindowManagerGlobal.getInstance().windowViews.last().findViewsWithText(rows, name, View.FIND_VIEWS_WITH_TEXT); rows.any { it.isShown } }
        // Picked as the list does on a tap, with no ripple to wait out: a live stream's page keeps frames coming.
        val row = rows.first { it.isShown }
        val list = row.parent as ListView
        val at = list.getPositionForView(row)
        list.performItemClick(row, at, list.getItemIdAtPosition(at))
        settleUntil { pick.text.toString() == name && !pick.isPopupShowing }
    }
}
