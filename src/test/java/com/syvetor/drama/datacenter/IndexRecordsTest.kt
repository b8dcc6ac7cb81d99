package com.syvetor.drama.datacenter

import com.alibaba.fastjson.JSON
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import unnamed.DramaItem
import unnamed.DramaScript
import io.reactivex.functions.BiFunction

/**
 * The index reply (its keys are hidden, so they are "" here) sets the user mode and the view records: the mode is what
 * userMode answers, the listed dramas' episodes are locked but for the unlocked ones, and the newest record is the
 * history's newest drama.
 */
@RunWith(RobolectricTestRunner::class)
class IndexRecordsTest {
    @Test
    fun indexSetsUserModeAndLocksEpisodes() {
        val center = DataCenter.getInstance()
        val index = "{\"userMode\":\"mode-a\",\"viewDramaDetails\":[{\"id\":\"1001\",\"unLockEpisodes\":[\"1\"]}]}"
        DataCenter.Companion::class.java.getDeclaredMethod("applyResponse", Long::class.java, DataCenter::class.java,
            Function1::class.java, Boolean::class.java, JSONObject::class.java).apply { isAccessible = true }
            .invoke(DataCenter.Companion, -1L, center, { _: Boolean -> }, true, JSONObject().put("", index))
        var mode: String? = null
        center.getUserMode { mode = it }
        assertEquals("mode-a", mode)

        val script = JSON.parseObject("{\"id\":1001,\"total\":3}", DramaScript::class.java)
        @Suppress("UNCHECKED_CAST")
        val merger = DataCenter::class.java.getDeclaredMethod("buildItemMerger", Long::class.java)
            .apply { isAccessible = true }.invoke(center, 0L) as BiFunction<List<DramaScript>, Boolean, List<DramaItem>>
        val item = merger.apply(listOf(script), true)[0]
        assertEquals(listOf(false, true, true), (1..3).map { item.isEpisodeLocked(it) })
        var newest: String? = null
        center.requestDramaListHistoryOnlyID { newest = it }
        assertEquals("1001", newest)
    }
}
