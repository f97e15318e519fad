// Stand-in for the ASP.NET SignalR Java client: the states a HubConnection goes through.
package microsoft.aspnet.signalr.client;

public enum ConnectionState {
    Connecting,
    Connected,
    Reconnecting,
    Disconnected
}
