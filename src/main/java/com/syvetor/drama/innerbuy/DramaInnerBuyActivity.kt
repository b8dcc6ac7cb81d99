/*
 * Hosts one purchase fragment, chosen between two variants by user-group membership and given the
 * page-entry value. Back presses go to the fragment until it removes itself through its callback,
 * then fall back to default handling; each destruction posts a BuyDoneEvent.
 */
package com.syvetor.drama.innerbuy

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.base.activity.BaseLoadingActivity
import com.syvetor.drama.R
import com.syvetor.drama.util.UserGroupTestManager
import kotlin.jvm.JvmField
import org.greenrobot.eventbus.EventBus
import unnamed.BuyDoneEvent
import unnamed.StringDecoder

/**
 * 剧场内买页面容器
 */
@Route(path = "/Drama/DramaInnerBuyActivity")
class DramaInnerBuyActivity : BaseLoadingActivity() {

  /**
   * Assigned in onCreate, so it is set before any back press reads it.
   */
  lateinit var innerBuyFragment: AbDramaInnerBuyFragment<*>

  /**
   * Needed because a commitAllowingStateLoss removal runs later, so isAdded can still be true when
   * onBackPressed runs right after.
   */
  var isRemovedFragment = false

  override fun onBackPressed() {
    if (innerBuyFragment.isAdded.and(isRemovedFragment.not())) {
      innerBuyFragment.onBackPressed()
    } else {
      super.onBackPressed()
    }
  }

  @JvmField
  @Autowired(name = "activity_page_entry")
  var activityPageEntry: String = ""

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.common_include_fragment_activity)
    // Membership picks the B variant; both routes pass activityPageEntry as a string argument.
    if (UserGroupTestManager.lazyInstance.isAnyIn()) {
      innerBuyFragment = ARouter.getInstance()
          .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
          .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activityPageEntry)
          .navigation() as DramaInnerBuyFragmentB
    } else {
      innerBuyFragment = ARouter.getInstance()
          .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
          .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activityPageEntry)
          .navigation() as DramaInnerBuyFragment
    }
    innerBuyFragment.setMInnerBuyCallback(object : AbDramaInnerBuyFragment.Callback {
      override fun onRemove(fragment: Fragment, flag: Boolean) {
        supportFragmentManager.beginTransaction().remove(innerBuyFragment).commitAllowingStateLoss()
        isRemovedFragment = true
        // With the flag set first, this takes the default path instead of re-entering the
        // fragment.
        onBackPressed()
      }
    })
    supportFragmentManager.beginTransaction()
        .replace(R.id.fragment_container_fl, innerBuyFragment)
        .setMaxLifecycle(innerBuyFragment, Lifecycle.State.RESUMED)
        .commitAllowingStateLoss()
  }

  override fun onDestroy() {
    // Posted on each destruction, before super.onDestroy runs.
    EventBus.getDefault().post(BuyDoneEvent())
    super.onDestroy()
  }
}
