/*
 * Hosts a router-built child fragment and tracks, in process-wide companion state, whether that
 * child has finished loading. onViewCreated resets the loaded flag, asks DramaRouterPath for a
 * value, builds the child with it through ARouter and installs it. When the child is a
 * CommonWebViewFragment, a lifecycle callback hooks its web view's load result: a false result
 * posts a DramaEventSubscriberB event, and any result marks loading finished. Other code queues
 * work with whenFragmentLoaded, which runs a task at once when the flag is set and otherwise holds
 * it until markFragmentLoadFinished.
 */
package com.syvetor.drama.fuli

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
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.DramaEventSubscriberB
import unnamed.isStale
import unnamed.ResultCallback4
import unnamed.StringDecoder

class DramaFuliFragment : LayoutBaseFragment() {
    /**
     * Built in the DramaRouterPath callback; stays null until that runs, or if navigation returns
     * null.
     */
    private var fuliFragment: LayoutBaseFragment? = null

    override fun layoutResID(): Int {
        return R.layout.gz_drama_fuli_fragment
    }

    /**
     * Back presses go to the child; with no child the press is not consumed.
     */
    override fun onBackPressed(): Boolean {
        return fuliFragment?.onBackPressed() ?: false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reset on each view creation so tasks queued from now on wait for this child's load
        // result.
        isFragmentLoadFinish.set(false)
        DramaRouterPath.openFuLiPage {
            fuliFragment = ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf())).withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), it).withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true).navigation() as LayoutBaseFragment?
            fuliFragment?.let { addFragment(it) }
        }
    }

    private fun addFragment(fragment: LayoutBaseFragment) {
        // When isStale(this, parentFragment) is true, nothing is registered or committed.
        if (isStale(this, parentFragment)) {
            return
        }
        // Registered before the transaction so the new child's started event is observed; the
        // final false means only direct children of childFragmentManager are reported.
        childFragmentManager.registerFragmentLifecycleCallbacks(object :
            FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
                super.onFragmentStarted(fm, f)
                if (fragment == f && f is CommonWebViewFragment) {
                    f.mQuanWebView.setLoadResultCallback(object :
                        ResultCallback4<Boolean> {
                        override fun onResult(result: Boolean?) {
                            // Only an explicit false posts the event; true and null skip it but
                            // still mark the load finished.
                            if (result != null && !result) {
                                EventBus.getDefault().post(
                                    DramaEventSubscriberB(false, "", 0, "")
                                )
                            }
                            markFragmentLoadFinished()
                        }
                    })
                }
            }
        }, false)
        // commitAllowingStateLoss lets the replace go through even after state is saved, and
        // setMaxLifecycle caps the child at RESUMED.
        childFragmentManager.beginTransaction()
            .replace(R.id.container, fragment)
            .setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
            .commitAllowingStateLoss()
    }

    companion object {
        /**
         * Shared by every instance of this fragment in the process, not per view.
         */
        private val fragmentLoadFinishCallbacks = CopyOnWriteArrayList<()->Unit>()
        private val isFragmentLoadFinish = AtomicBoolean(false)

        // 页面已加载完成则立即执行，否则暂存到加载完成时执行
        fun whenFragmentLoaded(task: () -> Unit) {
            // The lock makes check-and-queue atomic with markFragmentLoadFinished, so a task is
            // either run now or drained later, never dropped between the two.
            synchronized(this) {
                if (getFragmentLoadFinish().get()) {
                    task.invoke()
                } else {
                    fragmentLoadFinishCallbacks.add(task)
                }
            }
        }

        // 执行暂存的任务并标记页面加载完成
        fun markFragmentLoadFinished(): Unit {
            // Queued tasks run in insertion order on the calling thread while the lock is held;
            // only then is the list cleared and the flag set.
            synchronized(this) {
                if (fragmentLoadFinishCallbacks.isNotEmpty()) {
                    fragmentLoadFinishCallbacks.forEach {
                        it.invoke()
                    }
                }
                fragmentLoadFinishCallbacks.clear()
                getFragmentLoadFinish().set(true)
            }
        }

        /**
         * Returns the flag object itself, so callers can read or change it directly.
         */
        fun getFragmentLoadFinish(): AtomicBoolean {
            return isFragmentLoadFinish
        }

    }
}
