/*
 * Adapts an HttpRequester.StatusCallback to a PlaylistLoader.ResultListener: onSuccess goes to the
 * delegate's onResult and onFailure to its onError, with the strings unchanged.
 */
package app.net;

public class ForwardingStatusCallback implements HttpRequester.StatusCallback {
    public final PlaylistLoader.ResultListener delegate;

    public ForwardingStatusCallback(PlaylistLoader.ResultListener delegate) {
        this.delegate = delegate;
    }

    @Override // app.net.HttpRequester.StatusCallback
    public void onSuccess(String code) {
        this.delegate.onResult(code);
    }

    @Override // app.net.HttpRequester.StatusCallback
    public void onFailure(String body) {
        this.delegate.onError(body);
    }
}
