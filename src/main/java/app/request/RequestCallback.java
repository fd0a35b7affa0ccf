package app.request;

/**
 * Callback of app.http.HttpClient2 (afinal's AjaxCallBack shape): onSuccess gets the reply
 * body, onFailure the error, the HTTP status (0 when no reply came) and a message. Both are
 * called on the main thread; subclasses call super.
 */
public class RequestCallback<T> {

    public void onSuccess(T t) {
    }

    public void onFailure(Throwable error, int errorNo, String strMsg) {
    }
}
