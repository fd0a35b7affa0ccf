/*
 * Static switches shared process-wide; debug gates console logging in the video grid listener.
 */
package app.playback.listeners;

public class DebugFlags {
	public static boolean debug = true;
	public static boolean epcEnabled = true;	
	public static boolean is4eAPlayer;
}
