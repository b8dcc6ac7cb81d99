/*
 * Copies launch values from DramaPlayActivity's Intent into its fields through ARouter's ISyringe
 * hook. inject casts the target and then reads one extra per field. Whenever an extra is absent,
 * the field keeps its current value, because that value is passed as the default.
 */
package com.syvetor.drama.play

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.StringDecoder

class `DramaPlayActivity$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if inject is handed anything other than a
        // DramaPlayActivity.
        with(target as DramaPlayActivity) {
            // String fields are read through intent.extras, which can be null, so the null check
            // leaves dramaId unchanged instead of dereferencing a missing Bundle; getString also
            // falls back to dramaId when the key is absent.
            dramaId = if (null == intent.extras) dramaId else intent.extras!!.getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), dramaId)
            // Int fields use getIntExtra directly, which returns the supplied default when there
            // are no extras, so no null check is needed.
            from = intent.getIntExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), from)
            moduleName = if (null == intent.extras) moduleName else intent.extras!!.getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), moduleName)
            moduleOrder = intent.getIntExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), moduleOrder)
            searchKeywords =
                if (null == intent.extras) searchKeywords else intent.extras!!.getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), searchKeywords)
            continueEntrance =
                if (null == intent.extras) continueEntrance else intent.extras!!.getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), continueEntrance)
            dramaSourceType = intent.getIntExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), dramaSourceType)
        }
    }

}
