/*
 * Forwards thread timing and rejection events to a single optional IThreadStat sink and drops them
 * while none is registered. Every method synchronizes on the class, so the sink runs under that
 * lock and one slow call delays all other stat calls.
 */
package com.dorrolia.baseutil.thread;

public class ThreadStat {
	static private IThreadStat sThreadStat = null;

	/**
	 * Only the first non-null sink is accepted. Later registrations return false until
	 * unregisterStat clears the slot.
	 */
	static synchronized public boolean registerStat(IThreadStat stat) {
		if (null != stat && null == sThreadStat) {
			sThreadStat = stat;
			return true;
		} else {
			return false;
		}
	}

	static synchronized public void unregisterStat() {
		sThreadStat = null;
	}

	static synchronized public void statCallable(String pre, long time) {
		if (null != sThreadStat) {
			// Passes an empty constructorPre and the caller's pre in the sink's pre position.
			// statRunnable, by contrast, forwards both strings unchanged.
			sThreadStat.statCallable("", pre, time);
		}
	}

	static synchronized public void statRunnable(String pre, String desc,
			long time) {
		if (null != sThreadStat) {
			sThreadStat.statRunnable(pre, desc, time);
		}
	}

	static synchronized public void statAsyncTaskBackground(String pre,
			long time) {
		if (null != sThreadStat) {
			sThreadStat.statAsyncTaskBackground("", pre, time);
		}
	}

	static synchronized public void statAsyncTaskPreExecute(String pre,
			long time) {
		if (null != sThreadStat) {
			sThreadStat.statAsyncTaskPreExecute("", pre, time);
		}
	}

	static synchronized public void statAsyncTaskPostExecute(String pre,
			long time) {
		if (null != sThreadStat) {
			sThreadStat.statAsyncTaskPostExecute("", pre, time);
		}
	}

	static synchronized public void statAsyncTaskRejected(String pre,
			int nPendingTaskCount) {
		if (null != sThreadStat) {
			// Same empty-prefix pattern as the async-task methods, with the pending task count in
			// place of a time.
			sThreadStat.statAsyncTaskRejected("", pre, nPendingTaskCount);
		}
	}

	public interface IThreadStat {
		void statRunnable(String pre, String desc, long time);

		void statCallable(String constructorPre, String pre, long time);

		void statAsyncTaskBackground(String constructorPre, String desc,
				long time);

		void statAsyncTaskPreExecute(String constructorPre, String desc,
				long time);

		void statAsyncTaskPostExecute(String constructorPre, String desc,
				long time);

		void statAsyncTaskRejected(String constructorPre, String desc,
				int nPendingTaskCount);
	}
}
