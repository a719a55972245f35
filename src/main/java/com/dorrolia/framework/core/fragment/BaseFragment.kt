/*
 * Builds each fragment's view from a shared wrapper layout and fills its content stub from the
 * AFConfigure that the subclass supplies, using either a layout id or a prepared view.
 * onCreateView inflates the wrapper and fills the content at once, unless needLazyLoad says to
 * wait, in which case a subclass must call inflateContentLayout later. Loading and status (error
 * or empty) overlays are created on first use and added full-size on top of the root view. Showing
 * one overlay hides the other.
 */
package com.dorrolia.framework.core.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import com.dorrolia.baseutil.kotlinext.widget.inflate
import com.dorrolia.baseutil.kotlinext.widget.removeFromParent
import com.dorrolia.baseutil.kotlinext.widget.setGone
import com.dorrolia.baseutil.kotlinext.widget.setVisible
import com.dorrolia.baseutil.screen.ScreenUtil
import com.dorrolia.framework.core.AFConfigure
import com.dorrolia.framework.ui.R
import com.dorrolia.framework.widget.FMLoadingLayout
import com.dorrolia.framework.widget.status.FMStatusLayout

abstract class BaseFragment : Fragment() {

    /**
     * Built on first access, which happens in onCreateView, so getAFConfigure runs once per
     * fragment instance even if its view is recreated.
     */
    protected val mAFConfigure: AFConfigure by lazy {
        getAFConfigure()
    }

    protected var mRootView: View? = null

    abstract fun getAFConfigure(): AFConfigure

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.base_fragment_normal, container, false)
        rootView.setBackgroundColor(mAFConfigure.backgroundColor)
        mRootView = rootView
        // These overlays were attached to the previous root view; clearing them makes the show
        // methods build new ones on this root.
        mLoadingLayout = null
        mStatusLayout = null
        if (!needLazyLoad()) {
            inflateContentLayout()
        }
        return rootView
    }

    open fun needLazyLoad(): Boolean = false

    protected fun inflateContentLayout() {
        val rootView = mRootView
        rootView?.findViewById<ViewStub>(R.id.vs_content)?.let {
            // A nonzero layout id takes priority over contentLayout; when the id is 0 and
            // contentLayout is null, the stub stays uninflated.
            if (mAFConfigure.contentLayoutId != 0) {
                it.layoutResource = mAFConfigure.contentLayoutId
                it.inflate()
            } else {
                mAFConfigure.contentLayout?.let { contentView ->
                    contentView.removeFromParent()
                    it.inflate(contentView)
                }
            }
        }
        rootView?.findViewById<View?>(R.id.v_status_bar_space)?.let {
            it.setVisible(mAFConfigure.statusBarSpace)
            // Sized to the status bar height whether or not statusBarSpace makes it visible.
            it.layoutParams.height = ScreenUtil.getStatusBarHeight(it.context)
        }
    }

    protected fun <V : View> findView(@IdRes resId: Int): V? {
        return mRootView?.findViewById(resId)
    }

    private var mLoadingLayout: FMLoadingLayout? = null

    protected fun showLoading() {
        mStatusLayout?.setGone()
        // Created on first use; with no context (fragment not attached) nothing is created and the
        // show call below does nothing.
        if (null == mLoadingLayout) {
            context?.let {
                mLoadingLayout = FMLoadingLayout(it).apply {
                    (mRootView as? ViewGroup)?.addView(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                }
            }
        }
        mLoadingLayout?.show()
    }

    protected fun hideLoading() {
        mLoadingLayout?.hide()
    }

    private var mStatusLayout: FMStatusLayout? = null

    fun showErrorLayout(
        @DrawableRes errorIcon: Int = 0,
        statusLabel: String,
        btnLabel: String? = null,
        retryCallback: (() -> Unit)? = null
    ) {
        mLoadingLayout?.hide()
        checkStatusLayout()
        mStatusLayout?.setVisible()
        mStatusLayout?.showErrorLayout(errorIcon, statusLabel, btnLabel, retryCallback)
    }

    fun showEmptyLayout(
        @DrawableRes emptyIcon: Int = 0,
        emptyTips: String? = null
    ) {
        mLoadingLayout?.hide()
        checkStatusLayout()
        mStatusLayout?.setVisible()
        mStatusLayout?.showEmptyLayout(emptyIcon, emptyTips)
    }

    private fun checkStatusLayout() {
        // Same first-use creation as the loading overlay, styled by statusLayoutConfigure; without
        // a context the status calls that follow do nothing.
        if (null == mStatusLayout) {
            context?.let {
                mStatusLayout = FMStatusLayout(it, mAFConfigure.statusLayoutConfigure).apply {
                    (mRootView as? ViewGroup)?.addView(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                }
            }
        }
    }

    fun hideStatusLayout() {
        mStatusLayout?.setGone()
    }

}
