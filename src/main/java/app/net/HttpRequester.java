package app.net;

/**
 * Request layer of the app. Only the callback type is settled here; the request
 * methods (request, requestWithParams, requestDefault, requestStatus, fetchFile,
 * requestFile, download) and the string constants come with the start issue.
 * Those methods should take the top-level {@code app.net.StatusCallback} (written
 * out in full: inside this class the simple name means the nested interface),
 * so that implementors of either interface are accepted.
 */
public class HttpRequester {

    /** Same as app.net.StatusCallback, kept for the implementors that name it here. */
    public interface StatusCallback extends app.net.StatusCallback {
    }
}
