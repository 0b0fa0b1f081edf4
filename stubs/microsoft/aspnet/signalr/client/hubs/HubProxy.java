// Stand-in for the SignalR Java client's HubProxy: wraps signalr4j's proxy of one hub.
package microsoft.aspnet.signalr.client.hubs;

import microsoft.aspnet.signalr.client.SignalRFuture;

public class HubProxy {
    private final com.github.signalr4j.client.hubs.HubProxy mProxy;

    HubProxy(com.github.signalr4j.client.hubs.HubProxy proxy) {
        mProxy = proxy;
    }

    /** Calls the hub method on the server with these arguments. */
    public SignalRFuture<Void> invoke(String method, Object... args) {
        return new SignalRFuture<>(mProxy.invoke(method, args));
    }

    /** Runs handler each time the server calls eventName on this client; the argument is read as type. */
    public <E1> void on(String eventName, SubscriptionHandler1<E1> handler, Class<E1> type) {
        mProxy.on(eventName, handler, type);
    }
}
