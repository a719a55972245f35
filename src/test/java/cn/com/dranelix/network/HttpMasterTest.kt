/*
 * Robolectric tests for HttpMaster.request, with a MockWebServer as the base URL. ItemProtocol
 * fetches GET item through an API built by HttpMaster and carries an optional cache key and
 * validity. The shared callback records each outcome as "<DataFrom> <name>" or "fail <code>
 * <message>", and checks that success arrives on the main thread. The tests cover body codes, HTTP
 * error statuses, token-invalid detection and the CACHE_NET policy.
 */
package cn.com.dranelix.network

import android.app.Application
import android.os.Looper
import cn.com.dranelix.network.callback.ProtocolCallback
import cn.com.dranelix.network.protocol.Protocol
import cn.com.dranelix.network.respon.HttpErrorRsp
import cn.com.dranelix.network.respon.HttpResponse
import com.dorrolia.baseutil.db.CommonDBCache
import com.dorrolia.baseutil.env.RuntimeContext
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Call
import retrofit2.http.GET

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HttpMasterTest {
    class Item(val name: String)
    interface Api {
        @GET("item")
        fun item(): Call<HttpResponse<Item>>
    }

    class ItemProtocol(private val cacheKey: String? = null, private val validity: Int = 0) : Protocol<Item>() {
        /**
         * Copies the constructor values into mConfig; by default there is no cache key and the
         * validity is 0.
         */
        override fun config() {
            mConfig.mCacheKey = cacheKey
            mConfig.mValidity = validity
        }

        override fun getFromNet(): Call<HttpResponse<Item>> = HttpMaster.INSTANCE.createApi(Api::class.java).item()
    }

    private val server = MockWebServer()
    /**
     * Counts tokenInvalid calls from the network listener.
     */
    private var tokenInvalid = 0
    private val results = mutableListOf<String>()

    private val callback = object : ProtocolCallback<Item> {
        override fun onSuccess(dataFrom: DataFrom, data: Item) {
            assertTrue(Looper.myLooper() == Looper.getMainLooper())
            results.add("$dataFrom ${data.name}")
        }

        override fun onFail(dataFrom: DataFrom, httpErrorRsp: HttpErrorRsp) {
            results.add("fail ${httpErrorRsp.code} ${httpErrorRsp.message}")
        }
    }

    @Before
    fun setUp() {
        CommonDBCache.init(RuntimeEnvironment.getApplication())
        RuntimeContext.init(RuntimeEnvironment.getApplication())
        server.start()
        val listener = object : INetworkListener {
            override fun tokenInvalid() {
                tokenInvalid++
            }
        }
        // No interceptor is passed. The base URL ends in a slash, so the relative path item
        // resolves under the mock server.
        HttpMaster.INSTANCE.init(null, HttpConfigure.Builder().url(server.url("/").toString()).networkListener(listener).build())
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * Waits until count results arrive or five seconds pass, idling the main looper so posted
     * callbacks run. The returned copy is compared in full, so any extra result also fails the
     * assertion.
     */
    private fun request(protocol: Protocol<Item>, policy: CachePolicy, count: Int): List<String> {
        results.clear()
        HttpMaster.INSTANCE.request(protocol, policy, callback)
        val end = System.currentTimeMillis() + 5000
        while (results.size < count && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return results.toList()
    }

    private fun answer(body: String, status: Int = 200) = server.enqueue(MockResponse().setResponseCode(status).setBody(body))

    @Test
    fun successReachesCallbackOnMainThreadWithParsedData() {
        answer("""{"code":200,"msg":"ok","data":{"name":"note"}}""")
        assertEquals(listOf("Net note"), request(ItemProtocol(), CachePolicy.ONLY_NET, 1))
    }

    @Test
    fun otherCodeOrHttpErrorFailsWithServerMessage() {
        answer("""{"code":500,"msg":"broken"}""")
        // HTTP 200 with code 500 in the body still fails, and the body's msg becomes the message.
        assertEquals(listOf("fail 500 broken"), request(ItemProtocol(), CachePolicy.ONLY_NET, 1))
        // For an HTTP error status, the code and msg are read from the text object in the error
        // body, giving "fail 503 down".
        answer("""{"text":{"code":503,"msg":"down"}}""", 503)
        assertEquals(listOf("fail 503 down"), request(ItemProtocol(), CachePolicy.ONLY_NET, 1))
        // Neither code 500 nor status 503 counts as an invalid token.
        assertEquals(0, tokenInvalid)
    }

    @Test
    fun invalidTokenByHttpStatusOrCodeCallsListener() {
        // A 401 HTTP status and a 401 code inside a 200 reply each notify the listener once, for a
        // total of 2.
        answer("""{"text":{"code":401,"msg":"token"}}""", 401)
        request(ItemProtocol(), CachePolicy.ONLY_NET, 1)
        answer("""{"code":401,"msg":"token"}""")
        request(ItemProtocol(), CachePolicy.ONLY_NET, 1)
        assertEquals(2, tokenInvalid)
    }

    @Test
    fun cacheNetAnswersFromCacheFirstAndRefreshesWhenExpired() {
        answer("""{"code":200,"msg":"ok","data":{"name":"old"}}""")
        assertEquals(listOf("Net old"), request(ItemProtocol("items", 60), CachePolicy.CACHE_NET, 1))
        // With validity 60 the second request is answered from the cache. The request count still
        // at 1 after a 200 ms pause shows that no network call followed.
        assertEquals(listOf("Cache old"), request(ItemProtocol("items", 60), CachePolicy.CACHE_NET, 1))
        Thread.sleep(200)
        assertEquals(1, server.requestCount)
        answer("""{"code":200,"msg":"ok","data":{"name":"new"}}""")
        // With validity -1 the cached entry is treated as expired: the cached value is delivered
        // first, then the network is asked, so two results arrive.
        assertEquals(listOf("Cache old", "Net new"), request(ItemProtocol("items", -1), CachePolicy.CACHE_NET, 2))
    }
}
