/*
 * Copies a string argument into DramaInnerBuyFragment.activityPageEntry when ARouter injects it,
 * keeping the current value if the key is missing.
 */
package com.syvetor.drama.innerbuy

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.StringDecoder

class `DramaInnerBuyFragment$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute: DramaInnerBuyFragment = target as DramaInnerBuyFragment
    // Unlike the activity version, null arguments are not handled: the !! throws if the fragment
    // has no arguments Bundle.
    substitute.activityPageEntry = substitute.arguments!!.getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), substitute.activityPageEntry)
  }
}
