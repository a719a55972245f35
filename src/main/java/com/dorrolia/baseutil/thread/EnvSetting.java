/*
 * Abstract holder for process-wide environment values: context, process name and role flags, debug
 * mode, provider authority, biz-flex keys, version and build. The values live in protected static
 * fields shared by every instance and subclass, and the final getters only read them. One instance
 * is registered with setInstance and fetched with getInstance, which throws until something is
 * registered.
 */
package com.dorrolia.baseutil.thread;

import android.content.Context;
import android.text.TextUtils;

import java.util.Objects;

abstract public class EnvSetting {
	/**
	 * Defaults to true, so a caller asking before any value is set treats the process as the main
	 * one.
	 */
	protected static boolean isMainProcess = true;
	protected static String processName;
	protected static String key4BizFlexParamChanges;
	protected static String key4BizFlexParamChangesBundle;
	protected static String providerAuthority;
	protected static boolean isDebug;
	protected static boolean isCoreProcess;
	protected static boolean isPushProcess;
	protected static Context context;
	private static EnvSetting sInstance;
	protected static String version;
	protected static String build;
	protected EnvSetting() {
	}

	abstract public boolean init();

	abstract public void uninit();
	
	public static EnvSetting getInstance() {
		Objects.requireNonNull(sInstance, "[EnvSetting] sInstance is null");
		return sInstance;
	}

	public static void setInstance(EnvSetting instance) {
		sInstance = instance;
	}

	public final Context getContext() {
		return context;
	}

	public final String getProcessName() {
		return processName;
	}

	public final String getProviderAuthority() {
		return providerAuthority;
	}

	public final boolean isDebug() {
		return isDebug;
	}

	public final boolean isMainProcess() {
		return isMainProcess;
	}

	public final boolean isCoreProcess() {
		return isCoreProcess;
	}

	public final boolean isPushProcess() {
		return isPushProcess;
	}

	public final String getKey4BizFlexParamChanges() {
		return key4BizFlexParamChanges;
	}

	public final String getKey4BizFlexParamChangesBundle() {
		return key4BizFlexParamChangesBundle;
	}
	
	
	/**
	 * On the first call, asks the registered instance for the value and caches it in the shared
	 * static field. A null or empty result throws NullPointerException, and a null result is asked
	 * for again on the next call.
	 */
	public String getBuild() {
		if (build == null) {
			build = sInstance.getBuild();
			if(TextUtils.isEmpty(build)) {
				throw new NullPointerException("build is empty.");
			}
		}
		return build;
	}

	/**
	 * Same lazy lookup and empty check as getBuild, applied to the version string.
	 */
	public String getVersion() {
		if (version == null) {
			version = sInstance.getVersion();
			if(TextUtils.isEmpty(version)) {
				throw new NullPointerException("version is empty.");
			}
		}
		return version;
	}
	
	
	
	
}
