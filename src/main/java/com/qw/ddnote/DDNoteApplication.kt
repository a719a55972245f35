/*
 * At startup the application sets the debug flag, statistics, build configuration, networking,
 * file upload, routing and login state. It then starts the SDKs that depend on privacy consent. If
 * consent was already given they start at once; otherwise the application registers on EventBus
 * and waits for AgreePrivacyEvent. Uploads use HttpMaster's OkHttpClient, so the token interceptor
 * also applies to them. When the network layer reports an invalid token, the account is logged
 * out.
 */
package com.qw.ddnote

import android.content.pm.ApplicationInfo
import cn.com.dranelix.fileloader.FileLoader
import cn.com.dranelix.fileloader.FileLoaderConfig
import cn.com.dranelix.fileloader.IFileLoaderListener
import cn.com.dranelix.network.HttpConfigure
import cn.com.dranelix.network.HttpMaster
import cn.com.dranelix.network.INetworkListener
import com.alibaba.android.arouter.launcher.ARouter
import com.dorrolia.auth.AuthModel
import com.dorrolia.baseutil.DevUtil
import com.dorrolia.baseutil.MetaDataUtil
import com.dorrolia.baseutil.env.RuntimeContext
import com.dorrolia.framework.core.CommonApplication
import com.dorrolia.framework.core.statistics.StatisticsUtil
import com.qw.ddnote.appbase.constants.MetaDataKey
import com.qw.ddnote.appbase.event.AgreePrivacyEvent
import com.qw.ddnote.appbase.login.AccountModel
import com.qw.ddnote.appbase.network.UrlConstant
import com.qw.ddnote.appbase.privacy.PrivacyUtil
import com.qw.ddnote.appbase.tencent.TencentSdkUtil
import com.qw.ddnote.appbase.util.BuildConfigUtil
import okhttp3.Interceptor
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

open class DDNoteApplication : CommonApplication() {

    companion object {
        // 第三方平台的 key（占位，发布时替换为正式值）
        private const val WX_APP_ID = "wx0000000000000000"
        private const val WX_SECRET = ""
        private const val QQ_APP_ID = ""
        private const val TT_APP_ID = ""
        private const val UMENG_APP_KEY = ""
        private const val BUGLY_APP_ID = ""
    }

    override fun beforeCreate() {
        super.beforeCreate()
        // Debug mode is read from the manifest's debuggable flag, and statistics are enabled only
        // when that flag is off.
        RuntimeContext.isDebug = applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
        StatisticsUtil.init(!RuntimeContext.isDebug)
    }

    override fun onCreate() {
        super.onCreate()
        BuildConfigUtil.init(1, UrlConstant.BASE_URL, UrlConstant.BASE_URL_TEST, BuildConfigUtil.h5Url,
            BuildConfigUtil.h5UrlTest, BuildConfigUtil.webFlag, BuildConfigUtil.appScheme, BuildConfigUtil.appHost,
            BuildConfigUtil.oneKeyLoginSecret, BuildConfigUtil.meiqiaKey, TT_APP_ID,
            packageManager.getPackageInfo(packageName, 0).versionName ?: "", "candy", packageName)
        TencentSdkUtil.init(WX_APP_ID, WX_SECRET, QQ_APP_ID)
        // 服务器地址：正式 / 测试 / 自定义域名（debug 下可在开发设置里切换）
        val serverUrl = when (DevUtil.getDomainType()) {
            DevUtil.DOMAIN_TEST -> BuildConfigUtil.serverTestUrl
            DevUtil.DOMAIN_CUSTOM -> DevUtil.getCustomDomain()
            else -> BuildConfigUtil.serverUrl
        }
        // A "token" header is added only when AuthModel returns a non-empty token. With a null or
        // empty token the request passes through unchanged.
        val tokenInterceptor = Interceptor { chain ->
            val token = AuthModel.getToken()
            val request = chain.request()
            chain.proceed(if (token.isNullOrEmpty()) request else request.newBuilder().header("token", token).build())
        }
        // HttpMaster is initialised first because FileLoader.initConfig below reads its
        // httpClient. The upload URL is FILE_UPLOAD with its BASE_URL part swapped for the chosen
        // server, so switching to the test or custom domain moves uploads too.
        HttpMaster.INSTANCE.init(tokenInterceptor, HttpConfigure.Builder().url(serverUrl)
            .networkListener(object : INetworkListener {
                override fun tokenInvalid() = AccountModel.onLogout(true)
            }).build())
        // 上传走同一个 OkHttpClient，token 由拦截器带上
        FileLoader.initConfig(HttpMaster.INSTANCE.httpClient, FileLoaderConfig(
            serverUrl = UrlConstant.FILE_UPLOAD.replace(UrlConstant.BASE_URL, serverUrl),
            fileLoaderListener = object : IFileLoaderListener {
                // An upload counts as successful only when the reply is JSON with code 200. A null
                // or unparseable reply makes json return null, which yields false.
                override fun checkSuccess(response: String?) = json(response)?.optInt("code") == 200

                // Returns data.url from the reply. The result is null when the reply does not
                // parse or has no data object.
                override fun getRspUrl(response: String?) = json(response)?.optJSONObject("data")?.optString("url")
            }))
        ARouter.init(this)
        AccountModel.initAuthModel()
        AccountModel.checkToken()
        if (PrivacyUtil.hadAgreePrivacy()) initPrivacySdk() else EventBus.getDefault().register(this)
    }

    /**
     * The !! turns a null reply into an exception that runCatching absorbs, so null and malformed
     * text both come back as null.
     */
    private fun json(response: String?) = runCatching { JSONObject(response!!) }.getOrNull()

    // 同意隐私协议后才初始化的 SDK
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onAgreePrivacy(event: AgreePrivacyEvent) {
        // Unregistering before initialising means a repeated AgreePrivacyEvent cannot start the
        // SDKs a second time.
        EventBus.getDefault().unregister(this)
        initPrivacySdk()
    }

    private fun initPrivacySdk() {
        // A missing channel entry in the manifest meta-data is passed on as an empty string.
        val channel = MetaDataUtil.getString(this, MetaDataKey.CHANNEL) ?: ""
        initUmeng(UMENG_APP_KEY, channel)
        initBugly(BUGLY_APP_ID, channel)
        TTAdManagerHolder.init(this)
    }
}
