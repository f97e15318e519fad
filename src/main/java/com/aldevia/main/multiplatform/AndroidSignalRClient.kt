package com.aldevia.main.multiplatform

import android.content.BroadcastReceiver
import android.content.Context
import android.os.Build
import com.aldevia.common.communication.CommunicationClient
import com.aldevia.common.communication.CommunicationEventReceivedListener
import com.aldevia.common.communication.signalr.SignalREvent
import com.aldevia.common.communication.signalr.SignalRHub
import com.aldevia.common.communication.signalr.signalrevents.BaseSignalREvent
import com.aldevia.main.web.feed.signalr.SignalRReceiver
import com.aldevia.main.web.feed.signalr.SignalRService
import com.aldevia.main.web.feed.signalr.SignalRServiceBuilder

/**
 * SignalR client implementation
 */

class AndroidSignalRClient(val context:Context) : CommunicationClient {
    var receivers:MutableMap<String, BroadcastReceiver> = mutableMapOf()

    /**
     * Connects to specified hub and reports all incoming events to the event listener
     */
    override fun connect(hubName: String, listener: CommunicationEventReceivedListener) {
        val hub = toHub(hubName)
        if (hub != null) {
            val receiver = object : SignalRReceiver(){
                override fun <T : BaseSignalREvent> onDataReceived(event: SignalREvent, data: T?): Boolean {
                    // Broadcasts for other hubs can reach this receiver (hubs share event names
                    // such as "feed"), so only events for this hub are forwarded.
                    if (event.hubName == hubName){
                        // When data is null, the fallback forwards the text "null".
                        listener.eventReceived(event.eventName, data?.rawEventBody ?: data.toString())
                    }
                    // The stored event stays for the other receivers of the same broadcast (another
                    // hub's receiver, a replay listener).
                    return false
                }
            }
            // The receiver is kept by hub name so disconnect can unregister it later.
            try {
                receivers.put(hubName, receiver)?.let { context.unregisterReceiver(it) }
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
            // From Android 13 the receiver is registered as not exported, so only this app can
            // deliver its broadcasts. start() supplies the filter.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(receiver, SignalRServiceBuilder.with(context, hub).start(), Context.RECEIVER_NOT_EXPORTED)
            }else{
                context.registerReceiver(receiver, SignalRServiceBuilder.with(context, hub).start())
            }
        }
    }

    /**
     * Disconnects from specified hub
     */
    override fun disconnect(hubName:String) {
        val hub = toHub(hubName)
        if (hub != null) {
            // Only a receiver that connect registered is unregistered (none before the first
            // connect or after a disconnect). unregisterReceiver throws IllegalArgumentException
            // for a receiver that is not registered. It is caught so the service still stops and
            // the entry is still removed.
            try {
                receivers[hubName]?.let { context.unregisterReceiver(it) }
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
            SignalRServiceBuilder.with(context, hub).stop()
            receivers.remove(hubName)
        }
    }

    /**
     * Checks if events from the specified hub are being received
     */
    override fun isListening(hubName:String):Boolean {
        val hub = toHub(hubName)
        val isConnected = hub?.let { SignalRService.isHubConnected(it) } ?: false
        // Listening needs both a registered receiver and a live hub connection.
        return receivers.containsKey(hubName) && isConnected
    }

    /**
     * Reconnects all SignalR connections
     */
    override fun reconnectAll(){
        SignalRService.reconnectSignalrConnections()
    }

    override fun send(hubName: String, eventName: String, objects: Any?) {
        val hub = toHub(hubName)
        if (hub != null) {
            SignalRService.send(hub, eventName, objects)
        }
    }

    /**
     * Converts string hub names for communication events library to a format used by android library
     */
    private fun toHub(hubName:String):SignalRHub?{
        // An unknown name yields null, so connect, disconnect and send do nothing for it.
        SignalRHub.values().forEach { if (it.hubName == hubName) return@toHub it }
        return null
    }
}
