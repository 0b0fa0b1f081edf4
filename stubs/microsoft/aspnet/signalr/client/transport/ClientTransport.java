// Stand-in for the SignalR Java client's ClientTransport: a signalr4j transport.
package microsoft.aspnet.signalr.client.transport;

public interface ClientTransport extends com.github.signalr4j.client.transport.ClientTransport {
}
