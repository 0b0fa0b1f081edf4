// Stand-in for the SignalR Java client's HubConnection: wraps signalr4j's. When the Java system
// property server.url is set (e.g. http://127.0.0.1:8080/), its scheme, host and port replace
// those of the given URL, whose path is kept. As in the client it stands in for, the one-argument
// constructor adds the default "signalr" segment: http://host/signalr gives http://host/signalr/signalr/.
package microsoft.aspnet.signalr.client.hubs;

import com.github.signalr4j.client.Logger;

import java.net.URI;

import microsoft.aspnet.signalr.client.SignalRFuture;
import microsoft.aspnet.signalr.client.transport.ClientTransport;

public class HubConnection {
    private final com.github.signalr4j.client.hubs.HubConnection mConnection;

    public HubConnection(String url) {
        mConnection = new com.github.signalr4j.client.hubs.HubConnection(serverUrl(url));
    }

    private static String serverUrl(String url) {
        String server = System.getProperty("server.url");
        if (server == null || server.isEmpty()) {
            return url;
        }
        URI base = URI.create(server);
        return base.getScheme() + "://" + base.getRawAuthority() + URI.create(url).getRawPath();
    }

    public HubProxy createHubProxy(String hubName) {
        return new HubProxy(mConnection.createHubProxy(hubName));
    }

    public Logger getLogger() {
        return mConnection.getLogger();
    }

    public SignalRFuture<Void> start(ClientTransport transport) {
        return new SignalRFuture<>(mConnection.start(transport));
    }

    public void stop() {
        mConnection.stop();
    }
}
