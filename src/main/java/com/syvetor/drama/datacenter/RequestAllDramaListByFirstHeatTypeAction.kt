/*
 * Acts as a callback for a received list of drama items: a background task builds at most one list
 * entry from the first type config of the data center's current request, fills its records from
 * that list through DataCenter.fetchRecords, and posts the result to the main thread. When there
 * is no current request, no configs, or an empty config list, the callback still runs, with an
 * empty list.
 */
package com.syvetor.drama.datacenter

import android.os.SystemClock
import unnamed.DramaItem
import unnamed.DramaListItem
import unnamed.MainThreadExecutor
import unnamed.StringDecoder
import unnamed.TaskExecutor

/**
 * 按第一个热度类型请求剧目
 */
class RequestAllDramaListByFirstHeatTypeAction(
    private val startElapsedRealtime: Long,
    private val center: DataCenter,
    private val cacheTime: Long,
    private val callback: (List<DramaListItem>) -> Unit
) : (List<DramaItem>) -> Unit {

    override fun invoke(list: List<DramaItem>) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val startDuration = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
            (SystemClock.elapsedRealtime() - startElapsedRealtime)
        TaskExecutor.getInstance().execute {
            val res: MutableList<DramaListItem> = ArrayList()
            // The current request and its configs are read when the background task runs, not when
            // invoke is called, and only the first config is used.
            center.currentRequest?.dramaTypeConfigs?.let {
                if (it.isNotEmpty()) {
                    val cfg = it[0]
                    val item = DramaListItem()
                    item.type = cfg.type
                    item.typeName = cfg.typeName
                    item.records = DataCenter.fetchRecords(
                        center,
                        cacheTime,
                        cfg.excludeIds,
                        cfg.type,
                        cfg.typeName,
                        cfg.specialIdxConfigs,
                        list
                    )
                    res.add(item)
                }
            }
            MainThreadExecutor.post {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val endDuration = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                    (SystemClock.elapsedRealtime() - startElapsedRealtime)
                callback(res)
            }
        }
    }
}
