/*
 * Adapts an HttpRequester.ResultCallback to a PlaylistLoader.ResultListener by passing each call,
 * with its string, to the same-named method of the delegate, which must not be null.
 */
package app.net;

public class ForwardingResultCallback implements HttpRequester.ResultCallback {
    public final PlaylistLoader.ResultListener delegate;

    public ForwardingResultCallback(PlaylistLoader.ResultListener delegate) {
        this.delegate = delegate;
    }

    @Override // app.net.HttpRequester.ResultCallback
    public void onResult(String errorCode) {
        this.delegate.onResult(errorCode);
    }

    @Override // app.net.HttpRequester.ResultCallback
    public void onError(String message) {
        this.delegate.onError(message);
    }
}
