/*
 * Copies a string and a boolean argument into DramaInnerBuyFragmentB's activityPageEntry and
 * isNewUser when ARouter injects it; each falls back to the field's current value if its key is
 * missing.
 */
package com.syvetor.drama.innerbuy

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.StringDecoder

class `DramaInnerBuyFragmentB$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute: DramaInnerBuyFragmentB = target as DramaInnerBuyFragmentB
    // Throws if the fragment has no arguments Bundle, before either field is written.
    substitute.activityPageEntry = substitute.arguments!!.getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), substitute.activityPageEntry)
    substitute.isNewUser = substitute.arguments!!.getBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), substitute.isNewUser)
  }
}
