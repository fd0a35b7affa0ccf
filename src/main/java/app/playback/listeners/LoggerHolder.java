/*
 * Lazy singleton holding a Logger fetched at construction; the nested holder class defers building
 * it until getInstance first runs.
 */
package app.playback.listeners;

import app.log.Logger;

public class LoggerHolder {
	
	public Logger logger = null;
	
	public LoggerHolder() {
		logger= Logger.getLogger();
	}
	private static class InstanceHolder {
        public static final LoggerHolder INSTANCE = new LoggerHolder();
	}
	public static LoggerHolder getInstance() {
		return InstanceHolder.INSTANCE;
	}
}
