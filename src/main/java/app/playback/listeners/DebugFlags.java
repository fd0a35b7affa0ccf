package app.playback.listeners;

public class DebugFlags {
	public static boolean debug = true;
	public static boolean epcEnabled = true;	
}
