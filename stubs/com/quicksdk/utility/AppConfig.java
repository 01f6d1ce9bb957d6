package com.quicksdk.utility;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the host game SDK's channel config: the values that the game sets for the channel.
 */
public class AppConfig {

	private final Map<String, String> values = new HashMap<String, String>();

	public static AppConfig getInstance() {
		return ConfigHolder.instance;
	}

	private static class ConfigHolder {
		final static AppConfig instance = new AppConfig();
	}

	public String getConfigValue(String key) {
		return values.get(key);
	}

	public void setConfigValue(String key, String value) {
		values.put(key, value);
	}
}
