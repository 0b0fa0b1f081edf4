// Stand-in for the SignalR Java client's SubscriptionHandler1: a signalr4j handler of one argument.
package microsoft.aspnet.signalr.client.hubs;

public interface SubscriptionHandler1<E1> extends com.github.signalr4j.client.hubs.SubscriptionHandler1<E1> {
}
