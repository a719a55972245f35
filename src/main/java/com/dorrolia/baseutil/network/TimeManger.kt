/*
 * Keeps a server-aligned clock by storing the last server time together with the monotonic
 * elapsed-realtime at which it was set, then adding the time elapsed since then on every read.
 */
package com.dorrolia.baseutil.network

import android.os.SystemClock

object TimeManger {
    private var serverTimeMillis: Long = 0

    private var elapsedRealtime: Long = 0

    fun setServerTimeMillis(serverTimeMillis: Long) {
        this.serverTimeMillis = serverTimeMillis
        setElapsedRealtime(SystemClock.elapsedRealtime())
    }

    fun getServerTimeMillis(): Long {
        // Until setServerTimeMillis has run, both fields are zero, so the device wall clock is
        // returned.
        if (serverTimeMillis == 0L || elapsedRealtime == 0L) {
            return System.currentTimeMillis()
        }
        // Example: server 1,000,000 set at elapsed 5,000; at elapsed 8,000 this gives 1,003,000,
        // unaffected by changes to the device clock.
        return (SystemClock.elapsedRealtime() - elapsedRealtime) + serverTimeMillis
    }

    private fun setElapsedRealtime(elapsedRealtime: Long) {
        this.elapsedRealtime = elapsedRealtime
    }
}
