package app.leanback.focus;

/**
 * Marker interface implemented by focus zoom handlers.
 * @see FocusZoom
 */
public interface FocusZoomMarker { }
