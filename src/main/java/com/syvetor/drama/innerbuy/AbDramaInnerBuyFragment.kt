package com.syvetor.drama.innerbuy

import androidx.fragment.app.Fragment
import com.syvetor.drama.base.BasePresenterFragment
import unnamed.BasePresenter

/**
 * Base of the VIP purchase pages (DramaInnerBuyFragment = page A, DramaInnerBuyFragmentB = page B) that
 * DramaInnerBuyActivity hosts; the page tells its host through [mInnerBuyCallback] when it is done.
 */
abstract class AbDramaInnerBuyFragment<P : BasePresenter> : BasePresenterFragment<P>() {

    interface Callback {
        /** The page is done (flag = the purchase succeeded); the host removes it. */
        fun onRemove(fragment: Fragment, flag: Boolean)
    }

    @JvmField
    var mInnerBuyCallback: Callback? = null

    fun setMInnerBuyCallback(callback: Callback?) {
        mInnerBuyCallback = callback
    }
}
