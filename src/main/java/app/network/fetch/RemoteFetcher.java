/*
 * Interface for suspending fetches, each resolving to a byte array through a Continuation, plus
 * cancel().
 */
package app.network.fetch;

import kotlin.coroutines.Continuation;

public interface RemoteFetcher {
    Object fetchPage(String path, Continuation<? super byte[]> continuation);
    Object fetchAvatar(String url, Continuation<? super byte[]> continuation);
    Object fetchThumbnail(String url, Continuation<? super byte[]> continuation);

    void cancel();
}
