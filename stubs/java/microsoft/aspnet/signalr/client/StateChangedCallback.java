// Stand-in for the ASP.NET SignalR Java client: called on every state change of a connection.
package microsoft.aspnet.signalr.client;

public interface StateChangedCallback {
    void stateChanged(ConnectionState oldState, ConnectionState newState);
}
