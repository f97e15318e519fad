// Stand-in for the ASP.NET SignalR Java client: holds the loaded platform component, which names the OS in the User-Agent.
package microsoft.aspnet.signalr.client;

public class Platform {

    private static PlatformComponent component;

    public static void loadPlatformComponent(PlatformComponent platformComponent) {
        component = platformComponent;
    }

    public static String getUserAgent() {
        String os = component != null ? component.getOSName() : "java";
        return "SignalR stand-in (os=" + os + ")";
    }
}
