// Stand-in for the SignalR Java client's Platform, over signalr4j's Platform.
package microsoft.aspnet.signalr.client;

import microsoft.aspnet.signalr.client.http.android.AndroidPlatformComponent;

public class Platform {

    public static void loadPlatformComponent(AndroidPlatformComponent component) {
        com.github.signalr4j.client.Platform.loadPlatformComponent(component);
    }
}
