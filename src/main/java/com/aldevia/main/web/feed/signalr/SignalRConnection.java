/*
 * Tracks one hub's SignalR link: the hub it serves, a connection state that callers set and that
 * starts as Disconnected, and the HubConnection with its proxy. getProxy returns null until
 * setConnection runs.
 */
package com.aldevia.main.web.feed.signalr;

import com.aldevia.common.communication.signalr.SignalRHub;

import microsoft.aspnet.signalr.client.ConnectionState;
import microsoft.aspnet.signalr.client.hubs.HubConnection;
import microsoft.aspnet.signalr.client.hubs.HubProxy;

class SignalRConnection {
    private SignalRHub mHub;
    private ConnectionState state = ConnectionState.Disconnected;
    private HubProxy proxy;

    SignalRConnection(SignalRHub hub) {
        mHub = hub;
    }

    SignalRHub getHub() {
        return mHub;
    }

    ConnectionState getState() {
        return state;
    }

    void setState(ConnectionState state) {
        this.state = state;
    }

    HubProxy getProxy() {
        return proxy;
    }

    private HubConnection connection;

    HubConnection getConnection() {
        return connection;
    }

    void setConnection(HubConnection connection) {
        this.connection = connection;
        // A new connection replaces the proxy, so the proxy is always built on the current
        // connection.
        proxy = connection.createHubProxy(mHub.getHubName());
    }
}
