// Stand-in for the ASP.NET SignalR Java client: called when a connection fails.
package microsoft.aspnet.signalr.client;

public interface ErrorCallback {
    void onError(Throwable error);
}
