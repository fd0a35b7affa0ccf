package app.playback.listeners;

import app.util.AppDebugConfig;

public class LoggerHolder {
	
	public AppDebugConfig logger = null;
	
	public LoggerHolder() {
		logger= AppDebugConfig.getLogger();
	}
	private static class InstanceHolder {
        public static final LoggerHolder INSTANCE = new LoggerHolder();
	}
	public static LoggerHolder getInstance() {
		return InstanceHolder.INSTANCE;
	}
}
