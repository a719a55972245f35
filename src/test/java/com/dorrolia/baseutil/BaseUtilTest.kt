package com.dorrolia.baseutil

import android.app.Application
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.dorrolia.baseutil.db.CommonDBCache
import com.dorrolia.baseutil.env.RuntimeContext
import com.dorrolia.baseutil.event.kvo.KvoEventIntent
import com.dorrolia.baseutil.event.kvo.KvoFieldAnnotation
import com.dorrolia.baseutil.event.kvo.KvoMethodAnnotation
import com.dorrolia.baseutil.event.kvo.KvoSource
import com.dorrolia.baseutil.event.kvo.helper.KvoBinder
import com.dorrolia.baseutil.thread.TaskExecutor
import com.dorrolia.baseutil.thread.excutor.task.NGRunnable
import com.dorrolia.baseutil.thread.excutor.task.NGRunnableEnum
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseUtilTest {
    class Item : KvoSource() {
        @KvoFieldAnnotation(name = "count")
        var count = 0
        fun updateCount(value: Int) = setValue("count", value)
    }

    class Receiver {
        val events = mutableListOf<Pair<Boolean, Int>>()
        @KvoMethodAnnotation(name = "count", sourceClass = Item::class)
        fun onCount(intent: KvoEventIntent) {
            events += intent.isStickyNotify to intent.newValue<Int>()
        }
    }

    @Test
    fun kvoNotifiesBoundReceiverOnChangeOnly() {
        val item = Item()
        val receiver = Receiver()
        val binder = KvoBinder(receiver)
        binder.singleBindSourceTo(item)
        item.updateCount(3)
        item.updateCount(3)
        binder.clearAllKvoConnections()
        item.updateCount(4)
        assertEquals(listOf(true to 0, false to 3), receiver.events)
        assertEquals(4, item.count)
    }

    @Test
    fun dbCacheCountsLaunchesAndStampsStringEntries() {
        CommonDBCache.init(RuntimeEnvironment.getApplication())
        RuntimeContext.init(RuntimeEnvironment.getApplication())
        RuntimeContext.init(RuntimeEnvironment.getApplication())
        assertEquals(1, RuntimeContext.launchCount)
        CommonDBCache.put("k", "v")
        assertEquals("v", CommonDBCache.getString("k"))
        assertTrue(System.currentTimeMillis() / 1000 - CommonDBCache.getCacheUpdateTime("k") <= 1)
    }

    @Test
    fun schedulerRunsNetworkTasksOnPoolAndUiTasksOnMain() {
        val latch = CountDownLatch(1)
        var worker: Thread? = null
        TaskExecutor.executeTask(object : NGRunnable(NGRunnableEnum.NETWORK) {
            override fun run() { worker = Thread.currentThread(); latch.countDown() }
        })
        assertTrue(latch.await(5, TimeUnit.SECONDS))
        assertNotSame(Looper.getMainLooper().thread, worker)
        var ranOnMain = false
        TaskExecutor.executeTask(object : NGRunnable(NGRunnableEnum.UI) {
            override fun run() { ranOnMain = TaskExecutor.isMainThread() }
        })
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ranOnMain)
    }
}
