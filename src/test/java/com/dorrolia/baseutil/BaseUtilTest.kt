/*
 * Checks several base utilities under Robolectric with a plain Application, one test each: value
 * observation between a KvoSource and a bound receiver, the database cache and launch counter, the
 * task executor's choice of thread, language wrapping of a context, the debug log switch and
 * Base64-to-bitmap scaling. The tests share no fixtures. Most of them depend on the order of calls
 * inside them. The language test restores the saved language and the default locale in finally, so
 * the Chinese choice does not reach later tests in the same JVM.
 */
package com.dorrolia.baseutil

import android.app.Application
import android.graphics.Bitmap
import android.os.Looper
import android.util.Base64
import org.robolectric.RuntimeEnvironment
import com.dorrolia.baseutil.android.LanguageLocaleHelper
import com.dorrolia.baseutil.db.CommonDBCache
import com.dorrolia.baseutil.env.RuntimeContext
import com.dorrolia.baseutil.event.kvo.KvoEventIntent
import com.dorrolia.baseutil.event.kvo.KvoFieldAnnotation
import com.dorrolia.baseutil.event.kvo.KvoMethodAnnotation
import com.dorrolia.baseutil.event.kvo.KvoSource
import com.dorrolia.baseutil.event.kvo.helper.KvoBinder
import com.dorrolia.baseutil.log.FMLog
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
import org.robolectric.shadows.ShadowLog
import java.io.ByteArrayOutputStream
import java.util.Locale
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseUtilTest {
    /**
     * Observable source: updateCount changes count through setValue, under the same "count" key
     * that Receiver listens to.
     */
    class Item : KvoSource() {
        @KvoFieldAnnotation(name = "count")
        var count = 0
        fun updateCount(value: Int) = setValue("count", value)
    }

    class Receiver {
        val events = mutableListOf<Pair<Boolean, Int>>()
        /**
         * Ties onCount to the "count" key of Item sources; each call records whether the event was
         * sticky and the new value.
         */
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
        // Binding is expected to deliver the current value at once as a sticky event, which is the
        // (true, 0) entry at the head of the expected list.
        binder.singleBindSourceTo(item)
        item.updateCount(3)
        // The same value a second time: the expected list holds only one non-sticky entry, so an
        // unchanged value must not notify.
        item.updateCount(3)
        binder.clearAllKvoConnections()
        // After clearAllKvoConnections the change still updates the field (count becomes 4) but
        // reaches no receiver.
        item.updateCount(4)
        assertEquals(listOf(true to 0, false to 3), receiver.events)
        assertEquals(4, item.count)
    }

    @Test
    fun dbCacheCountsLaunchesAndStampsStringEntries() {
        CommonDBCache.init(RuntimeEnvironment.getApplication())
        RuntimeContext.init(RuntimeEnvironment.getApplication())
        // A second init in the same process must not count as another launch, so launchCount stays
        // 1.
        RuntimeContext.init(RuntimeEnvironment.getApplication())
        assertEquals(1, RuntimeContext.launchCount)
        CommonDBCache.put("k", "v")
        assertEquals("v", CommonDBCache.getString("k"))
        // The stamp is compared in whole seconds, so getCacheUpdateTime must return seconds and
        // lie within one second of now.
        assertTrue(System.currentTimeMillis() / 1000 - CommonDBCache.getCacheUpdateTime("k") <= 1)
    }

    @Test
    fun schedulerRunsNetworkTasksOnPoolAndUiTasksOnMain() {
        val latch = CountDownLatch(1)
        var worker: Thread? = null
        TaskExecutor.executeTask(object : NGRunnable(NGRunnableEnum.NETWORK) {
            override fun run() { worker = Thread.currentThread(); latch.countDown() }
        })
        // Waits up to five seconds for the pool thread; false means the NETWORK task never ran.
        assertTrue(latch.await(5, TimeUnit.SECONDS))
        assertNotSame(Looper.getMainLooper().thread, worker)
        var ranOnMain = false
        TaskExecutor.executeTask(object : NGRunnable(NGRunnableEnum.UI) {
            override fun run() { ranOnMain = TaskExecutor.isMainThread() }
        })
        // UI tasks go through the main looper, which Robolectric runs only when idled, so
        // ranOnMain stays false until this call.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ranOnMain)
    }

    @Test
    fun chineseLanguageLoadsChineseResources() {
        val app = RuntimeEnvironment.getApplication()
        val locale = Locale.getDefault()
        LanguageLocaleHelper.wrapContext(app) // reads the saved choice first
        LanguageLocaleHelper.setLanguageType(LanguageLocaleHelper.LANGUAGE_CN)
        try {
            // The context wrapped after choosing LANGUAGE_CN must resolve the platform cancel
            // string from Chinese resources.
            assertEquals("取消", LanguageLocaleHelper.wrapContext(app).getString(android.R.string.cancel))
        } finally {
            LanguageLocaleHelper.setLanguageType(null)
            Locale.setDefault(locale)
        }
    }

    @Test
    fun logInitFollowsItsEnableArgument() {
        FMLog.init(true)
        FMLog.debug("log-on")
        // init(false) must turn debug output off again, so only the first message is logged.
        FMLog.init(false)
        FMLog.debug("log-off")
        // Only the last space-separated word of each message is kept, so any prefix put before the
        // text does not matter; filtering on "log-" drops other FM_DEBUG lines.
        val logs = ShadowLog.getLogsForTag("FM_DEBUG").map { it.msg.substringAfterLast(' ') }
        assertEquals(listOf("log-on"), logs.filter { it.startsWith("log-") })
    }

    @Test
    fun base64BitmapScaledToMaxWidthKeepsItsAspect() {
        val png = ByteArrayOutputStream()
        // A 200x100 PNG decoded with a width limit of 100 must scale by half on both axes, to
        // 100x50.
        Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png)
        val bitmap = BitmapUtil.base64ToBitmap(Base64.encodeToString(png.toByteArray(), Base64.DEFAULT), 100)
        assertEquals(100 to 50, bitmap.width to bitmap.height)
    }
}
