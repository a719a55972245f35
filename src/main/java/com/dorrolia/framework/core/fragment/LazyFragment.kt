/*
 * Delays content inflation until the first onResume, then inflates the content and calls lazyLoad
 * once; mHadLazyLoad stays true, so later resumes repeat neither step.
 */
package com.dorrolia.framework.core.fragment

abstract class LazyFragment : BaseFragment() {

    protected var mHadLazyLoad = false

    abstract fun lazyLoad()

    override fun needLazyLoad(): Boolean = !mHadLazyLoad

    override fun onResume() {
        super.onResume()
        if (!mHadLazyLoad) {
            mHadLazyLoad = true
            inflateContentLayout()
            lazyLoad()
        }
    }

}
