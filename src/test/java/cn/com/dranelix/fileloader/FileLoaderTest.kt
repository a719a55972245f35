/*
 * Robolectric tests for FileLoader uploads and downloads against a local MockWebServer. setUp
 * points the upload endpoint at the mock server and gives a listener that reads code and data.url
 * from the JSON reply. Outcomes are stored as strings in events, and every final outcome starts
 * with "done". waitForDone polls for these entries while draining the main looper, so callbacks
 * posted to the main thread get to run. Within a test, cases share events, which is cleared
 * between cases, and the waits count done entries cumulatively.
 */
package cn.com.dranelix.fileloader

import android.app.Application
import android.os.Looper
import cn.com.dranelix.fileloader.download.FileDownloadData
import cn.com.dranelix.fileloader.download.IFileDownloadListener
import cn.com.dranelix.fileloader.uploader.FileUploadData
import cn.com.dranelix.fileloader.uploader.IFileUploadListener
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FileLoaderTest {
    @get:Rule
    val tmp = TemporaryFolder()
    private val server = MockWebServer()
    private val events = mutableListOf<String>()

    @Before
    fun setUp() {
        server.start()
        val listener = object : IFileLoaderListener {
            override fun checkSuccess(response: String?) = JSONObject(response.orEmpty()).optInt("code") == 200
            // Uses getJSONObject and getString, which throw when data or url is absent.
            override fun getRspUrl(response: String?) = JSONObject(response.orEmpty()).getJSONObject("data").getString("url")
        }
        FileLoader.initConfig(OkHttpClient(), FileLoaderConfig(server.url("/upload").toString(), fileLoaderListener = listener))
    }

    @After
    fun tearDown() = server.shutdown()

    private fun waitForDone(count: Int = 1) {
        // After five seconds it gives up without failing, and the assertions that follow then
        // report the missing events. Sleeping and idling the main looper in turn lets background
        // work finish and main-thread callbacks run.
        val end = System.currentTimeMillis() + 5000
        while (events.count { it.startsWith("done") } < count && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private val uploadListener = object : IFileUploadListener {
        override fun uploadSuccess(uploadData: FileUploadData, respStr: String) {
            events.add("done ${uploadData.rspUrl}")
        }

        override fun uploadFailed(uploadData: FileUploadData, errCode: Int) {
            events.add("done failed")
        }
    }

    @Test
    fun uploadPostsFileAndReportsUrlOrFailure() {
        val file = tmp.newFile("a.png").apply { writeText("image") }
        server.enqueue(MockResponse().setBody("""{"code":200,"data":{"url":"http://files/a.png"}}"""))
        FileLoader.upload(file.path, uploadListener)
        waitForDone()
        assertEquals(listOf("done http://files/a.png"), events)
        val body = server.takeRequest().body.readUtf8()
        // The multipart body must carry the file under the form field "file", with its file name
        // and its contents.
        assertTrue(body.contains("name=\"file\"; filename=\"a.png\"") && body.contains("image"))

        events.clear()
        // A reply whose code is not 200 must be reported as a failure.
        server.enqueue(MockResponse().setBody("""{"code":500}"""))
        FileLoader.upload(file.path, uploadListener)
        waitForDone()
        // A path with no file behind it also ends in uploadFailed. waitForDone(2) counts both
        // failures because events was not cleared in between.
        FileLoader.upload(File(tmp.root, "missing.png").path, uploadListener)
        waitForDone(2)
        assertEquals(listOf("done failed", "done failed"), events)

        events.clear() // a body written twice (here by an interceptor that reads it first) still reaches the server whole
        // The new client's interceptor writes the request body into a throwaway Buffer before
        // proceeding, so the upload body is written twice. The existing fileLoaderConfig is reused
        // unchanged.
        FileLoader.initConfig(OkHttpClient.Builder().addInterceptor { it.request().body!!.writeTo(Buffer()); it.proceed(it.request()) }
            .build(), FileLoader.fileLoaderConfig)
        // Consumes the recorded request from the code-500 upload, so the next takeRequest returns
        // the upload made through the new client.
        server.takeRequest()
        server.enqueue(MockResponse().setBody("""{"code":200,"data":{"url":"http://files/a.png"}}"""))
        FileLoader.upload(file.path, uploadListener)
        waitForDone()
        assertEquals(listOf("done http://files/a.png"), events)
        assertTrue(server.takeRequest().body.readUtf8().contains("image"))
    }

    @Test
    fun downloadWritesFileWithProgressOrReportsFailure() {
        // toByte wraps every 256 values, so the payload runs 0..127 then -128..-1 and repeats; for
        // example, index 300 holds 44.
        val bytes = ByteArray(20000) { it.toByte() }
        server.enqueue(MockResponse().setBody(Buffer().write(bytes)))
        val target = File(tmp.root, "b.bin")
        val listener = object : IFileDownloadListener {
            override fun downloadProgress(data: FileDownloadData, progress: Int) {
                events.add("progress $progress")
            }

            override fun downloadSuccess(data: FileDownloadData, url: String, savePath: String) {
                events.add("done $savePath")
            }

            override fun downloadFailed(data: FileDownloadData, errCode: Int) {
                events.add("done failed")
            }
        }
        FileLoader.download(server.url("/b.bin").toString(), target.path, progressCallback = true, listener = listener)
        waitForDone()
        // With a known Content-Length, the last progress report before success must be exactly
        // 100.
        assertEquals("progress 100", events[events.size - 2])
        assertEquals("done ${target.path}", events.last())
        assertArrayEquals(bytes, target.readBytes())

        events.clear() // no Content-Length (chunked): no progress past 100
        // setChunkedBody sends the same 20000 bytes in 1000-byte chunks with no Content-Length
        // header.
        server.enqueue(MockResponse().setChunkedBody(Buffer().write(bytes), 1000))
        FileLoader.download(server.url("/b.bin").toString(), target.path, progressCallback = true, listener = listener)
        waitForDone()
        assertEquals("done ${target.path}", events.last())
        assertTrue(events.toString(), events.none { it.startsWith("progress") && it.substringAfter(' ').toInt() > 100 })

        events.clear()
        server.enqueue(MockResponse().setResponseCode(404))
        FileLoader.download(server.url("/none").toString(), target.path + "2", listener = listener)
        waitForDone()
        // The URL is taken before shutdown, so it points at a port that then refuses connections.
        val refused = server.url("/c").toString()
        server.shutdown()
        FileLoader.download(refused, target.path + "3", listener = listener)
        waitForDone(2)
        assertEquals(listOf("done failed", "done failed"), events)
    }
}
