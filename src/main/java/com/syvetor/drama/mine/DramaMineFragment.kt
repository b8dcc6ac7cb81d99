/*
 * Hosts a routed child fragment and keeps a process-wide done flag with a queue of deferred
 * callbacks. Other code can use these to run work once the child's web page reports a load result.
 * onViewCreated clears the flag, builds the child through ARouter and adds it. A lifecycle
 * callback then hooks the child's load result, which calls notifyLoadFinish to drain the queue and
 * set the flag.
 */
package com.syvetor.drama.mine

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.web.CommonWebViewFragment
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.greenrobot.eventbus.EventBus
import unnamed.DramaEventSubscriberB
import unnamed.ResultCallback4
import unnamed.StringDecoder

class DramaMineFragment : LayoutBaseFragment() {

    companion object {
        /**
         * Lives in the companion, so every instance shares it, and any new view resets it for all
         * callers.
         */
        private val isFragmentLoadFinish = AtomicBoolean()
        private val fragmentLoadFinishCallbacks = CopyOnWriteArrayList<() -> Unit>()

        fun getFragmentLoadFinish(): AtomicBoolean {
            return isFragmentLoadFinish
        }

        fun notifyLoadFinish() {
            // This uses the same lock as whenFragmentLoaded, so no callback can be queued between
            // the drain and the flag being set and then be left unrun; callbacks run while the
            // lock is held.
            synchronized(this) {
                // run pending callbacks, then clear them
                if (!fragmentLoadFinishCallbacks.isEmpty()) {
                    for (callback in fragmentLoadFinishCallbacks) {
                        callback.invoke()
                    }
                }
                fragmentLoadFinishCallbacks.clear()

                getFragmentLoadFinish().set(true)
            }
        }

        /**
         * Runs q at once if the flag is set; otherwise q waits for the next notifyLoadFinish.
         */
        fun whenFragmentLoaded(q: () -> Unit) {
            synchronized(this) {
                if (getFragmentLoadFinish().get()) {
                    q.invoke()
                } else {
                    fragmentLoadFinishCallbacks.add(q)
                }
            }
        }
    }

    override fun layoutResID(): Int {
        return R.layout.gz_drama_mine_fragment
    }

    private var mineFragment: LayoutBaseFragment? = null

    override fun onBackPressed(): Boolean {
        return mineFragment?.onBackPressed() ?: false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // reset
        isFragmentLoadFinish.set(false)

        val objectIn =
            ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), DramaRouterPath.getPathRouteB2())
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true).navigation() as LayoutBaseFragment
        mineFragment = objectIn

        mineFragment?.let { addFragment(it) }
    }

    private fun addFragment(fragment: Fragment) {
        // 使用[FragmentLifecycleCallbacks]通知加载到了WebViewFragment，执行回调
        childFragmentManager.registerFragmentLifecycleCallbacks(object :
            FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
                super.onFragmentStarted(fm, f)
                // Only the fragment passed in is hooked, and only if it is a
                // CommonWebViewFragment.
                if (fragment == f && f is CommonWebViewFragment) {
                    f.mQuanWebView.setLoadResultCallback(object : ResultCallback4<Boolean> {
                        override fun onResult(t: Boolean?) {
                            // Only an explicit false posts the event; null or true skip it, and
                            // every result still calls notifyLoadFinish.
                            if (t != null && !t) {
                                EventBus.getDefault().post(
                                    DramaEventSubscriberB(
                                        false,
                                        "",
                                        0,
                                        ""
                                    )
                                )
                            }
                            notifyLoadFinish()
                        }
                    })
                }
            }
        }, false)

        // setMaxLifecycle caps the child at RESUMED; commitAllowingStateLoss lets the commit
        // proceed after state is saved.
        childFragmentManager
            .beginTransaction()
            .replace(R.id.container, fragment)
            .setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
            .commitAllowingStateLoss()
    }
}
