/*
 * Static header flag and string header map, shared process-wide.
 */
package app.playback.listeners;

import java.util.HashMap;
import java.util.Map;

public class GlobalState {
	public static boolean headerEnabled;

	public static Map<String, String> headerValues = new HashMap<String, String>();
}
