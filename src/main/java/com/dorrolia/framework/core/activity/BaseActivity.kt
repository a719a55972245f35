/*
 * Builds each screen from the AFConfigure returned by the subclass, sets up the status and
 * navigation bars through ImmersionBar, and passes permission results on to a global handler.
 * onCreate takes one of two paths. It either wraps the configured content in a shell layout with
 * an optional action bar, a loading overlay and a status-bar spacer, or it sets the content
 * directly. In both cases it then calls initImmersionBar, initViews, initListener and initData in
 * that order. Loading, error and empty states are switched between the loading overlay and a
 * status layout that is created on first use. Back presses from the system and from the action bar
 * both ask interceptBackButtonClick first.
 */
package com.dorrolia.framework.core.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity

import com.alibaba.android.arouter.launcher.ARouter
import com.dorrolia.baseutil.android.LanguageLocaleHelper
import com.dorrolia.baseutil.env.RuntimeContext
import com.dorrolia.baseutil.kotlinext.widget.inflate
import com.dorrolia.baseutil.kotlinext.widget.setGone
import com.dorrolia.baseutil.kotlinext.widget.setVisible
import com.dorrolia.baseutil.log.FMLog
import com.dorrolia.baseutil.screen.ScreenUtil
import com.dorrolia.framework.core.AFConfigure
import com.dorrolia.framework.core.AFDefaultConfigure
import com.dorrolia.framework.core.AFTitleData
import com.dorrolia.framework.core.statistics.StatisticsUtil
import com.dorrolia.framework.ui.R
import com.dorrolia.framework.widget.FMLoadingLayout
import com.dorrolia.framework.widget.actionbar.CommonActionBar
import com.dorrolia.framework.widget.status.FMStatusLayout
import com.gyf.immersionbar.ImmersionBar

import pub.devrel.easypermissions.EasyPermissions

abstract class BaseActivity : AppCompatActivity(), EasyPermissions.PermissionCallbacks {

    companion object {

        private const val TAG = "BaseActivity"
    }


    private var mCommonActionBar: CommonActionBar? = null

    /**
     * Lazy, so getAFConfigure runs once, on the first read in onCreate, and every later read gets
     * the same configuration object.
     */
    protected val mAFConfigure by lazy {
        getAFConfigure()
    }
    /**
     * Assigned only near the end of onCreate, after init(). Reading it from initImmersionBar or
     * earlier throws, so those hooks must use their parameter instead.
     */
    protected lateinit var mImmersionBar: ImmersionBar

    protected var mContentLayout: View? = null
    private var mLoadingLayout: FMLoadingLayout? = null
    private var mStatusLayout: FMStatusLayout? = null
    /**
     * Assigned only on the standard-layout path. When useStandardLayout is false, reading it
     * throws UninitializedPropertyAccessException.
     */
    protected lateinit var mTopLayer: FrameLayout

    abstract fun getAFConfigure(): AFConfigure


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before the first read of mAFConfigure on the next line, so getAFConfigure
        // can already use fields filled in by ARouter.
        if(AFDefaultConfigure.supportARouter){
            ARouter.getInstance().inject(this)
        }
        if (mAFConfigure.useStandardLayout) {

            //设置外层视图
            val baseView =
                layoutInflater.inflate(R.layout.base_activity_normal, null, false)

            // 初始化基类
            val vsContentLayout = baseView.findViewById<ViewStub>(R.id.mContentLayout)
            // Both stubs are filled by initAfConfigure before the shell becomes the content view.
            val vsActionbarLayout = baseView.findViewById<ViewStub>(R.id.mActionbarLayout)
            mLoadingLayout = baseView.findViewById(R.id.mLoadingLayout)
            mTopLayer = baseView.findViewById(R.id.mTopLayer)

            // 按 AFConfigure 初始化内容和标题栏
            initAfConfigure(vsContentLayout, vsActionbarLayout)

            setContentView(baseView)

            baseView.setBackgroundColor(mAFConfigure.backgroundColor)

            // setStatusSpaceVisible looks the spacer up through the activity, so it only finds it
            // after setContentView above.
            setStatusSpaceVisible(mAFConfigure.statusBarSpace)
        } else {
            // A layout id takes precedence over a view object. If neither is set, debug builds
            // throw, and release builds continue with no content view.
            if (mAFConfigure.contentLayoutId != 0) {
                setContentView(mAFConfigure.contentLayoutId)
            } else if (mAFConfigure.contentLayout != null) {
                setContentView(mAFConfigure.contentLayout)
            } else if (RuntimeContext.isDebug) {
                throw NullPointerException("需要设置LayoutId或Layout")
            }
        }

        val immersionBar = ImmersionBar.with(this)
        //设置状态栏
        immersionBar.statusBarColor(mAFConfigure.statusBarColor)
        immersionBar.statusBarDarkFont(mAFConfigure.statusBarDarkFont)
        immersionBar.fitsSystemWindows(mAFConfigure.fitsSystemWindows)
        //设置全面屏时是否要底部导航栏颜色 透明
        immersionBar.transparentNavigationBar()
        //设置底部有虚拟导航键时，不要占用底部
        immersionBar.navigationBarEnable(false)
        //设置底部有虚拟导航键时，设置导航键的颜色
        immersionBar.navigationBarColor(R.color.color_navigation_bar)
        //全面屏时显示沉浸模式也要背景色显示到状态栏上
        immersionBar.fullScreen(true)
        //解决部分魅族手机由于修改了状态栏字体颜色,fullScreen全面屏的时候，状态栏字体颜色的问题
        immersionBar.flymeOSStatusBarFontColor(R.color.color_flymeos_status_bar_font)

        //设置键盘监听
        immersionBar.setOnKeyboardListener { popup: Boolean, kbHeight: Int ->
            FMLog.debug(TAG, "KeyboardListener popup=$popup, kbHeight=$kbHeight")
        }

        //设置状态栏
        initImmersionBar(immersionBar)
        // Subclass settings from initImmersionBar are applied after the defaults above, so they
        // override them, and init() then applies the combined settings.
        immersionBar.init()

        mImmersionBar = immersionBar
        initViews(savedInstanceState)
        initListener()
        initData()
    }

    open fun initImmersionBar(bar: ImmersionBar) {

    }

    open fun initViews(savedInstanceState: Bundle?) {

    }

    open fun initListener() {

    }

    open fun initData() {

    }

    /**
     * 拦截返回按钮的点击事件
     */
    open fun interceptBackButtonClick(): Boolean {
        return false
    }

    public override fun onBackPressed() {
        // Returning true from interceptBackButtonClick swallows the system back press entirely.
        if (!interceptBackButtonClick()) {
            super.onBackPressed()
        }
    }


    override fun attachBaseContext(newBase: Context?) {
        //绑定语言
        if (newBase == null) {
            // A null context is passed through unchanged. Only a real context gets wrapped with
            // the app's language locale.
            super.attachBaseContext(newBase)
        } else {
            super.attachBaseContext(LanguageLocaleHelper.wrapContext(newBase))
        }
    }


    /**
     * 初始化 title,content
     */
    private fun initAfConfigure(contentLayout: ViewStub, actionbarLayout: ViewStub) {
        //设置 content
        if (mAFConfigure.contentLayoutId != 0) {
            // Same precedence as the plain path: the layout id wins, and the stub inflates that
            // resource itself.
            contentLayout.layoutResource = mAFConfigure.contentLayoutId
            mContentLayout = contentLayout.inflate()
        } else if (mAFConfigure.contentLayout != null) {
            // The configured view becomes mContentLayout and is handed to the stub's inflate
            // extension. If neither source is set, both the stub and mContentLayout stay empty.
            mContentLayout = mAFConfigure.contentLayout!!
            contentLayout
                .inflate(mAFConfigure.contentLayout!!)
        }

        //设置action bar

        mAFConfigure.titleData?.let {
            // The action bar exists only when titleData is non-null. Otherwise its stub is never
            // inflated, and setActivityTitle and getCommonActionBar see null.
            mCommonActionBar = CommonActionBar(this)
            mCommonActionBar!!.setTitleData(it)
            //设置返回按钮
            mCommonActionBar!!.mBtnBackClickListener = {
                if (!interceptBackButtonClick()) {
                    // The action bar's back button calls finish() directly instead of
                    // onBackPressed, but it still honours the same intercept hook.
                    finish()
                }
            }

            actionbarLayout
                .inflate(mCommonActionBar!!)
            mCommonActionBar!!.setVisible()

        }

    }


    /**
     * 设置状态栏占位是否显示
     *
     * [visible]是否展示
     */
    fun setStatusSpaceVisible(visible: Boolean) {
        val barSpace = findViewById<View>(R.id.vStatusBarSpace)
        // The spacer may be absent, for example on the non-standard layout path. In that case the
        // ?. calls do nothing.
        barSpace?.setVisible(visible)
        barSpace?.apply {
            // The existing layout params get the device's status bar height on every call, whether
            // or not the spacer is visible.
            layoutParams.height = ScreenUtil.getStatusBarHeight(context)
        }
    }


    override fun onResume() {
        super.onResume()
        // Statistics start after super.onResume and stop before super.onPause, so tracking
        // brackets the time the activity is resumed.
        StatisticsUtil.onResume(this)
    }

    override fun onPause() {
        StatisticsUtil.onPause(this)
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
    }


    /**
     * 显示loading
     */
    fun showLoading() {
        // The status layout is hidden first so it does not stay visible alongside the loading
        // overlay.
        mStatusLayout?.setGone()
        mLoadingLayout?.show()
    }


    /**
     * 隐藏loading状态
     */
    fun hideLoading() {
        // Only the overlay is hidden. An error or empty layout already shown stays as it is.
        mLoadingLayout?.hide()
    }

    /**
     * 显示失败界面
     *
     * [errorIcon] 错误展示的 Icon
     * [statusLabel] 错误显示文字
     * [btnLabel] 按钮文字
     * [retryCallback] 按钮点击回调
     */
    fun showErrorLayout(
            errorIcon: Int,
            statusLabel: String,
            btnLabel: String? = null,
            retryCallback: (() -> Unit)? = null
    ) {
        //隐藏 LoadingLayout
        mLoadingLayout?.hide()
        //显示 StatusLayout
        checkInitStatusLayout()
        mStatusLayout?.setVisible()
        mStatusLayout?.showErrorLayout(
                errorIcon,
                statusLabel,
                btnLabel,
                retryCallback
        )

    }

    /**
     * 显示空界面
     *
     * [emptyIcon] 空界面展示的 Icon
     * [emptyTips] 空界面显示文字
     */
    fun showEmptyLayout(emptyIcon: Int, emptyTips: String? = null) {
        //隐藏 LoadingLayout
        mLoadingLayout?.hide()
        //显示 StatusLayout
        checkInitStatusLayout()
        mStatusLayout?.setVisible()
        mStatusLayout?.showEmptyLayout(emptyIcon, emptyTips)
    }

    /**
     * 加载
     */
    private fun checkInitStatusLayout() {
        // The status layout is created on the first error or empty call and reused afterwards. The
        // check matters because the stub can be inflated only once; after that it leaves the
        // hierarchy and findViewById no longer finds it.
        if (mStatusLayout == null) {
            //初始化 mStatusLayout
            mStatusLayout = FMStatusLayout(this, mAFConfigure.statusLayoutConfigure)
            val viewStub = findViewById<ViewStub>(R.id.vs_status_layout)
            viewStub.inflate(mStatusLayout!!)
        }
    }

    /**
     * 隐藏 StatusLayout
     */
    fun hideStatusLayout() {
        mStatusLayout?.setGone()
    }

    fun setActivityTitle(title: String?) {
        // A null title is shown as an empty string. Without an action bar, nothing happens.
        mCommonActionBar?.setTitle(title ?: "")
    }

    fun getCommonActionBar(): CommonActionBar? {
        return mCommonActionBar
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // Both permission outcomes go to the global AFDefaultConfigure callbacks. When none are
        // set, the result is dropped.
        AFDefaultConfigure.easyPermissionCallbacks?.onPermissionsDenied(requestCode, perms)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        AFDefaultConfigure.easyPermissionCallbacks?.onPermissionsGranted(requestCode, perms)
    }

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // EasyPermissions reads the grant results and calls back into this activity's
        // onPermissionsGranted or onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults,
            this
        )
    }
}
