// Stand-in for the ASP.NET SignalR Java client: where a connection and its transport write what they do.
package microsoft.aspnet.signalr.client;

public interface Logger {
    void log(String message);
}
