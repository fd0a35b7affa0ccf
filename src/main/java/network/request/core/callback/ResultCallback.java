package network.request.core.callback;

/**
 * The answer of a plain GET made by app.http.HttpClient2, delivered on the main thread: the body
 * as the result, or the error message.
 */
public abstract class ResultCallback<T> {

    public void onResult(T result) {
    }

    public void onError(String message) {
    }
}
