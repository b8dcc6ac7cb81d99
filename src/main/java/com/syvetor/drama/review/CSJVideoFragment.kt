/*
 * Embeds a content fragment supplied by the draw service into this fragment's container and relays
 * pause and resume to it as hidden-state changes. Loading starts in onViewCreated, and the service
 * callback stores the fragment and swaps it in. Until that callback has run, onVideoPause and
 * onVideoResume do nothing.
 */
package com.syvetor.drama.review

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle

import com.alibaba.android.arouter.facade.annotation.Route
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.R

@Route(path = "/Drama/CSJVideoFragment")
class CSJVideoFragment : LayoutBaseFragment() {

    private var csjFragment: Fragment? = null

    override fun layoutResID(): Int {
        return R.layout.gz_csj_video_fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        buildDrawWidget()

    }

    private fun addFragment(fragment: Fragment) {
        childFragmentManager.beginTransaction()
            .replace(R.id.container, fragment)
            .setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
            .commitAllowingStateLoss()
    }

    fun onVideoPause(){
        // Calls the hidden-state callback directly rather than through a transaction, so the
        // child's lifecycle and isHidden stay unchanged.
        csjFragment?.onHiddenChanged(true)
    }

    fun onVideoResume(){
        csjFragment?.onHiddenChanged(false)
    }


    private fun buildDrawWidget() {
        // Each call passes a new WidgetListener, and the callback's pageChangeListener is ignored.
        ComponentManager.getInstance().getDrawService().loadContentFragment(context, true, 2, WidgetListener()) { fragment, pageChangeListener ->
            csjFragment = fragment
            addFragment(fragment)
        }
    }
}
