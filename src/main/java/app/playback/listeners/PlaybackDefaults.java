/*
 * Abstract base that gives its subclasses two int fields, a mode that starts at 2 and an index
 * that starts at 0.
 */
package app.playback.listeners;

public abstract class PlaybackDefaults {
    public int defaultMode = 2;
    public int defaultIndex = 0;
}
