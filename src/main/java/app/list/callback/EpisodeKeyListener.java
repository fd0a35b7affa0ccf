package app.list.callback;

/**
 * Left on the first or right on the last episode of the list: {@code left} tells which edge.
 */
public interface EpisodeKeyListener {

    void onEdgeKey(boolean left);
}
