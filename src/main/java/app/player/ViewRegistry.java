/*
 * Maps a name to a PlayerSettingsBase in one static map shared by all instances; registering the
 * same name again replaces the entry.
 */
package app.player;

import java.util.HashMap;
import java.util.Map;

public class ViewRegistry {
	private static Map<String, PlayerSettingsBase> registry  = new HashMap<>();

	public void register(String defName, PlayerSettingsBase view) {
		ViewRegistry.registry.put(defName, view);
	}
}
