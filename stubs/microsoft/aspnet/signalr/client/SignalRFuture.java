// Stand-in for the SignalR Java client's SignalRFuture: wraps signalr4j's future.
package microsoft.aspnet.signalr.client;

import java.util.concurrent.ExecutionException;

public class SignalRFuture<V> {
    private final com.github.signalr4j.client.SignalRFuture<V> mFuture;

    public SignalRFuture(com.github.signalr4j.client.SignalRFuture<V> future) {
        mFuture = future;
    }

    /** Waits for the operation; a failed one throws ExecutionException. */
    public V get() throws InterruptedException, ExecutionException {
        return mFuture.get();
    }
}
