/*
 * Keeps its own singleton in a field separate from EnvSetting's, so each class's setInstance must
 * be called before its getInstance stops throwing.
 */
package com.dorrolia.baseutil.thread;

import java.util.Objects;

abstract public class ThreadSetting extends EnvSetting {
	private static ThreadSetting sInstance;

	protected ThreadSetting() {

	}

	public static ThreadSetting getInstance() {
		Objects.requireNonNull(sInstance, "[ThreadSetting] sInstance is null");
		return sInstance;
	}

	public static void setInstance(ThreadSetting instance) {
		sInstance = instance;
	}

}
