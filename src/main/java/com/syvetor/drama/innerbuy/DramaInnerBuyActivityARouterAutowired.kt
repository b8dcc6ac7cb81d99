/*
 * Copies a string extra from the launch intent into DramaInnerBuyActivity.activityPageEntry when
 * ARouter injects it. With no extras, or no such key, the field keeps its current value; a target
 * of any other type fails the cast.
 */
package com.syvetor.drama.innerbuy

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.StringDecoder

class `DramaInnerBuyActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute: DramaInnerBuyActivity = target as DramaInnerBuyActivity
    substitute.activityPageEntry = if (null == substitute.intent.extras) substitute.activityPageEntry else substitute.intent.extras!!.getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), substitute.activityPageEntry)
  }
}
