package app.listener;

/**
 * Told by the subtitle settings view: the subtitle offset (ms) and whether playback is paused.
 */
public interface ProgressListener {

    void onProgress(long progress);

    void onPaused(boolean paused);
}
