/*
 * Fills a CSJDramaPlayFragment's fields from its arguments Bundle when ARouter injects it. inject
 * casts the target, looks up the serialization service, then reads five values, passing each
 * field's current value as the default so an absent key leaves that field as it was.
 */
package com.syvetor.drama.play.csj

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.StringDecoder

// ARouter finds this injector by its class name and fills the fragment's fields from its arguments
class `CSJDramaPlayFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // A target of any other type throws ClassCastException.
        val substitute = target as CSJDramaPlayFragment
        // arguments!! throws if the fragment has no Bundle; each key is produced by
        // StringDecoder.decode.
        substitute.dramaId = substitute.arguments!!.getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), substitute.dramaId)
        substitute.moduleName = substitute.arguments!!.getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), substitute.moduleName)
        substitute.moduleOrder = substitute.arguments!!.getInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), substitute.moduleOrder)
        substitute.searchKeywords = substitute.arguments!!.getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), substitute.searchKeywords)
        substitute.continueEntrance = substitute.arguments!!.getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), substitute.continueEntrance)
    }
}
