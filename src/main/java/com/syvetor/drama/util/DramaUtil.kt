/*
 * Supplies helpers for drama lists: badge and tip styling for list rows, conversion of configured
 * recommendations into DramaItem objects, and topping up a recommended list with records from
 * DataCenter. The view helpers post their changes through MainThreadExecutor, so callers may use
 * them off the main thread. The two fetchUp methods merge data asynchronously and return their
 * result only through the callback, once loadRecords hands back its list. The singleton also holds
 * a source string and a pair that is set once: callers that register through addPairCallback
 * before setCachedPair are queued and then run when the first pair arrives.
 */
package com.syvetor.drama.util

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import java.util.concurrent.CopyOnWriteArrayList
import unnamed.AppUtils2
import unnamed.DramaDetail
import unnamed.DramaItem
import unnamed.DramaScript
import unnamed.MainThreadExecutor
import unnamed.StringDecoder
import unnamed.UserInfo2

object DramaUtil {
    /**
     * Written only by setCachedPair, and only while it is still null, so after the first non-null
     * pair it keeps that value.
     */
    private var cachedPair: Pair<DramaItem, String>? = null
    /**
     * Callbacks waiting for the first pair. The list is copy-on-write, so the loop in
     * flushPendingCallbacks walks a fixed snapshot.
     */
    private val pendingCallbacks = CopyOnWriteArrayList<(DramaItem, String) -> Unit>()
    /**
     * Shared by setCachedPair and addPairCallback so that each callback either sees the pair or is
     * queued before the flush runs, never missing both.
     */
    private val lock = Any()

    private fun showNo1Badge(view: View) {
        view.visibility = View.VISIBLE
        view.background = AppCompatResources.getDrawable(AppUtils2.getApplication(), R.drawable.drama_no1_bg)
    }
    private fun showNo2Badge(view: View) {
        view.visibility = View.VISIBLE
        view.background = AppCompatResources.getDrawable(AppUtils2.getApplication(), R.drawable.drama_no2_bg)
    }
    private fun showNo3Badge(view: View) {
        view.visibility = View.VISIBLE
        view.background = AppCompatResources.getDrawable(AppUtils2.getApplication(), R.drawable.drama_no3_bg)
    }
    private fun hideBadge(view: View) {
        view.visibility = View.GONE
    }
    private var source: String = ""

    /**
     * Treats i as a rank. 0, 1 and 2 show the first, second and third badge backgrounds, and any
     * other value, such as 3 or -1, hides the view with GONE. The change is posted to the main
     * thread, so it happens after this call returns.
     */
    fun applyBadgeVisibility(view: View, i: Int) {
        when (i) {
            0 -> {
                MainThreadExecutor.execute {
                    showNo1Badge(view)
                }
            }
            1 -> {
                MainThreadExecutor.execute {
                    showNo2Badge(view)
                }
            }
            2 -> {
                MainThreadExecutor.execute {
                    showNo3Badge(view)
                }
            }
            else -> {
                MainThreadExecutor.execute {
                    hideBadge(view)
                }
            }
        }
    }


    /**
     * The four numbered tips and the default tip differ only in background drawable and text
     * colour. Color.parseColor throws IllegalArgumentException for a string it cannot parse.
     */
    private fun showTip1(view: TextView) {
        view.background = AppCompatResources.getDrawable(AppUtils2.getApplication(), R.drawable.drama_type_tip_bg_1)
        view.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        view.visibility = View.VISIBLE
    }
    private fun showTip2(view: TextView) {
        view.background = AppCompatResources.getDrawable(AppUtils2.getApplication(), R.drawable.drama_type_tip_bg_2)
        view.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        view.visibility = View.VISIBLE
    }

    private fun showTip3(view: TextView) {
        view.background = AppCompatResources.getDrawable(AppUtils2.getApplication(), R.drawable.drama_type_tip_bg_3)
        view.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        view.visibility = View.VISIBLE
    }

    private fun showTip4(view: TextView) {
        view.background = AppCompatResources.getDrawable(AppUtils2.getApplication(), R.drawable.drama_type_tip_bg_4)
        view.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        view.visibility = View.VISIBLE
    }

    /**
     * Uses GONE rather than INVISIBLE, so the hidden tip takes no layout space.
     */
    private fun hideTipView(view: TextView) {
        view.visibility = View.GONE
    }

    private fun showDefaultTip(view: TextView) {
        view.background = AppCompatResources.getDrawable(AppUtils2.getApplication(), R.drawable.drama_type_tip_bg_default)
        view.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        view.visibility = View.VISIBLE
    }

    /**
     * Only i == 0 shows a tip. The text is set at once on the caller's thread, while the styling
     * is posted to the main thread. Any other i hides the view and leaves its old text in place.
     */
    fun bindTipText(view: TextView, i: Int, title: String) {
        if (i == 0) {
            view.text = title
            // The title is checked against the decoded strings in order and the first match wins.
            // A title that matches none of them gets the default style.
            when (title) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> MainThreadExecutor.execute { showTip1(view) }
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> MainThreadExecutor.execute { showTip2(view) }
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> MainThreadExecutor.execute { showTip3(view) }
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> MainThreadExecutor.execute { showTip4(view) }
                else               -> MainThreadExecutor.execute { showDefaultTip(view) }
            }
        } else {
            MainThreadExecutor.execute { hideTipView(view) }
        }
    }

    /**
     * insertCount is the number of ids beyond the items already held, clamped at zero. For
     * example, 5 ids and 3 items give 2, while 3 ids and 5 items give 0. With 0, the callback runs
     * synchronously with the input list unchanged.
     */
    fun fetchUpDpDramaByIndex(dpDramaIds: List<String>, recommendDramaItems: List<DramaItem>, callback: ((List<DramaItem>) -> Unit)?) {
        val insertCount = (dpDramaIds.size - recommendDramaItems.size).coerceAtLeast(0)

        if (insertCount <= 0) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            callback?.invoke(recommendDramaItems)
            return
        }

        // Copying the input means the caller's list is never modified by the inserts below.
        val mergedList = recommendDramaItems.toMutableList()

        DataCenter.instance.loadRecords { list ->
            // 找到空位索引
            val emptyIndices = mutableListOf<Int>()
            // A position counts as empty when no item's gzdpDrama.recordId, read as a string,
            // equals the id at that position. A missing gzdpDrama counts as 0. For example, ids
            // [7, 8, 9] with records 7 and 9 present give emptyIndices [1].
            dpDramaIds.forEachIndexed { nowIndex, dramaId ->
                if (mergedList.any { (it.gzdpDrama?.recordId ?: 0L).toString() == dramaId }) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + nowIndex + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + nowIndex + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    emptyIndices.add(nowIndex)
                }
            }
            // Only the first record's dramaList is used. A null or empty result still calls back
            // with the unchanged copy.
            val dpDramaData = list.firstOrNull()?.dramaList.orEmpty()
            if (dpDramaData.isEmpty() || emptyIndices.size <= 0) {
                callback?.invoke(mergedList)
                return@loadRecords
            }
            var katIndex = 0;
            // Gaps are filled in ascending order, and dramas whose id already appears in
            // dpDramaIds are skipped. List.add at an index requires that index to be no greater
            // than the current size. If candidates run out, fewer gaps are filled.
            for ((index, drama) in dpDramaData.withIndex()) {
                if (!dpDramaIds.contains(drama.dramaId().toString())) {
                    mergedList.add(emptyIndices[katIndex], drama)
                    katIndex++
                }
                if (katIndex >= emptyIndices.size) {
                    break
                }
            }
            callback?.invoke(mergedList)
        }
    }


    fun setSourceValue(value: String) {
        source = value
    }

    /**
     * Returns whatever setSourceValue last stored. The value is shared by every caller of this
     * singleton.
     */
    fun getSourceValue(): String = source

    /**
     * sourceType 1 wraps the data in a DramaScript with dramaSourceType 1, and any other value
     * wraps it in a DramaDetail with dramaSourceType 2. A dramaId that fails toLong raises
     * NumberFormatException, which is swallowed, so the id keeps the object's default.
     */
    fun buildDramaItem(
        sourceType: Int,
        recommendDrama: UserInfo2.ConfigInfo.RecommendDrama
    ): DramaItem {
        val dramaItem = DramaItem()


        if (sourceType == 1) {
            val gzdpDrama = DramaScript()

            try {
                // A null dramaId falls back to the decoded string before parsing.
                gzdpDrama.recordId = (recommendDrama.dramaId ?: StringDecoder.decode(byteArrayOf(), byteArrayOf())).toLong()
            } catch (e: NumberFormatException) {
            }

            gzdpDrama.coverImage = recommendDrama.coverUrl
            gzdpDrama.title = recommendDrama.dramaName
            gzdpDrama.description = recommendDrama.recommendation
            dramaItem.dramaSourceType = 1

            dramaItem.gzdpDrama = gzdpDrama

            // 热度：未配置时用 dramaName 的 hashCode 兜底
            val heat = recommendDrama.heatNum
            // A heatNum of 0 means the heat was not configured, so a value is derived from the
            // name's hashCode. Because String.hashCode is deterministic, the same name always gets
            // the same heat.
            dramaItem.heatNum = if (heat == 0L) {
                DramaItem.computeHeatNum(recommendDrama.dramaName.hashCode())
            } else {
                heat
            }

        } else {

            val detailBuilder = DramaDetail.DramaDetailBuilder()

            try {

                detailBuilder.dramaId = (recommendDrama.dramaId ?: StringDecoder.decode(byteArrayOf(), byteArrayOf())).toLong()
            } catch (e: NumberFormatException) {
            }

            detailBuilder.coverUrl = recommendDrama.coverUrl
            detailBuilder.dramaName = recommendDrama.dramaName
            detailBuilder.recommendation = recommendDrama.recommendation

            val gzksDrama = DramaDetail()

            gzksDrama.builder = detailBuilder
            dramaItem.dramaSourceType = 2
            dramaItem.gzKsDrama = gzksDrama

            // 热度：未配置时用 dramaName 的 hashCode 兜底
            val heat = recommendDrama.heatNum
            dramaItem.heatNum = if (heat == 0L) {

                // detailBuilder.dramaName was just copied from recommendDrama, so this branch
                // hashes the same name as the sourceType 1 branch.
                DramaItem.computeHeatNum(detailBuilder.dramaName.hashCode())
            } else {

                heat
            }
        }

        return dramaItem
    }

    /**
     * Builds one item per input, keeping the input order. An empty list gives an empty result.
     */
    fun toDramaItems(
        sourceType: Int,
        recommendDramas: List<UserInfo2.ConfigInfo.RecommendDrama>
    ): List<DramaItem> {

        val items = mutableListOf<DramaItem>()

        for (rd in recommendDramas) {
            items.add(buildDramaItem(sourceType, rd))
        }

        return items
    }

    /**
     * Appends up to insertCount loaded dramas after the existing items. addType 1 takes only odd
     * positions of dramaList, 2 takes only even positions, and 3 takes every position. Any other
     * addType appends nothing and calls back with the copy. For example, with insertCount 2,
     * addType 1 and unseen ids a to e, b and d are appended.
     */
    fun fetchUpDpDramaAtTheEnd(dpDramaIds: List<String>, recommendDramaItems: List<DramaItem>, addType: Int = 3, callback: ((List<DramaItem>) -> Unit)?) {
        val insertCount = (dpDramaIds.size - recommendDramaItems.size).coerceAtLeast(0)

        if (insertCount <= 0) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            callback?.invoke(recommendDramaItems)
            return
        }


        DataCenter.instance.loadRecords { list ->
            val mergedList = recommendDramaItems.toMutableList()
            val dpDramaData = list.firstOrNull()?.dramaList.orEmpty()
            if (dpDramaData.isEmpty()) {
                callback?.invoke(mergedList)
                return@loadRecords
            }

            if (addType == 1) {
                var katIndex = 0;
                for ((index, drama) in dpDramaData.withIndex()) {
                    if (index % 2 == 0) {
                        continue
                    }
                    if (!dpDramaIds.contains(drama.dramaId().toString())) {
                        mergedList.add(drama)
                        katIndex++
                    }
                    if (katIndex >= insertCount) {
                        break
                    }
                }
            } else if (addType == 2) {
                var katIndex = 0;
                for ((index, drama) in dpDramaData.withIndex()) {
                    if (index % 2 != 0) {
                        continue
                    }
                    if (!dpDramaIds.contains(drama.dramaId().toString())) {
                        mergedList.add(drama)
                        katIndex++
                    }
                    if (katIndex >= insertCount) {
                        break
                    }
                }
            } else if (addType == 3) {
                var katIndex = 0;
                for ((index, drama) in dpDramaData.withIndex()) {
                    if (!dpDramaIds.contains(drama.dramaId().toString())) {
                        mergedList.add(drama)
                        katIndex++
                    }
                    if (katIndex >= insertCount) {
                        break
                    }
                }
            }
            callback?.invoke(mergedList)
        }
    }

    /**
     * Reads the field without taking the lock.
     */
    fun getCachedPair(): Pair<DramaItem, String>? = cachedPair

    /**
     * Null pairs and any call after the first pair has been set are ignored. The flush runs while
     * the lock is held, so no callback can be queued between the assignment and the flush.
     */
    fun setCachedPair(pair: Pair<DramaItem, String>?) {
        if (cachedPair == null && pair != null) {
            synchronized(lock) {
                cachedPair = pair
                flushPendingCallbacks()
            }
        }
    }

    /**
     * When the pair already exists, the callback runs synchronously on the caller's thread while
     * the lock is held. Otherwise it waits for setCachedPair.
     */
    fun addPairCallback(callback: (DramaItem, String) -> Unit) {
        synchronized(lock) {
            val pair = cachedPair
            if (pair != null) {
                callback(pair.first, pair.second)
            } else {
                pendingCallbacks.add(callback)
            }
        }
    }

    /**
     * Called only after cachedPair has been assigned, so the !! finds a value. Callbacks run in
     * registration order on the thread that set the pair, and the queue is then cleared so none of
     * them runs twice.
     */
    private fun flushPendingCallbacks() {
        if (pendingCallbacks.isNotEmpty()) {
            for (callback in pendingCallbacks) {
                callback(cachedPair!!.first, cachedPair!!.second)
            }
            pendingCallbacks.clear()
        }
    }
}
