/*
 * Callback for a download's outcome: success with a message, or failure with an error text.
 */
package app.download;

public interface DownloadListener {
    void onDownloadSuccess(String msg);

    void onDownloadFailure(String errorMessage);
}
