/*
 * Contract that lets a filter row holder show a name, whatever layout it binds.
 */
package com.aldevia.main.adapters.session.events

interface ISessionEventsFilterHolder {

    fun setName(name: String)
}
