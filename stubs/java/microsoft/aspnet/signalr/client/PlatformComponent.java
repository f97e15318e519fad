// Stand-in for the ASP.NET SignalR Java client: what the running platform tells the client about itself.
package microsoft.aspnet.signalr.client;

public interface PlatformComponent {
    String getOSName();
}
