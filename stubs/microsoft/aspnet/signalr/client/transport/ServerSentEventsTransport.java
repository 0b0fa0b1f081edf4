// Stand-in for the SignalR Java client's ServerSentEventsTransport: signalr4j's.
package microsoft.aspnet.signalr.client.transport;

import com.github.signalr4j.client.Logger;

public class ServerSentEventsTransport extends com.github.signalr4j.client.transport.ServerSentEventsTransport
        implements ClientTransport {

    public ServerSentEventsTransport(Logger logger) {
        super(logger);
    }
}
