package app.net;

/**
 * Reply of an HttpRequester request: the decoded body on success, the error
 * text ("Code:2003", "Code:2004", "time out", ...) on failure.
 */
public interface StatusCallback {
    void onSuccess(String body);

    void onFailure(String message);
}
