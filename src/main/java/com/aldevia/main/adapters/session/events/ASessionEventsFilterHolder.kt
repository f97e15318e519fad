/*
 * Abstract view holder for filter rows that joins the shared Holder base with the name-setting
 * contract.
 */
package com.aldevia.main.adapters.session.events

import android.view.View
import com.aldevia.main.adapters.holders.Holder

abstract class ASessionEventsFilterHolder(itemView: View) : Holder(itemView), ISessionEventsFilterHolder
