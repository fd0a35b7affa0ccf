/*
 * Keeps one static name-to-PlaybackDefaults map shared by every instance; registering an existing
 * name replaces its entry.
 */
package app.playback.listeners;

import java.util.HashMap;
import java.util.Map;

public class ControllerRegistry {
    public static Map<String, PlaybackDefaults> controllers = new HashMap<>();
    public void register(String name, PlaybackDefaults c) {
        controllers.put(name, c);
    }
}
