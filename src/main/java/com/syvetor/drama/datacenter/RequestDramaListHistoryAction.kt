/*
 * Rebuilds a viewing history: walks the data center's view records in order, merges each record's
 * id with the received list, copies the record's view fields onto the merged item, sets its
 * gzdpDrama current episode to the last viewed number, and posts up to eight items to the callback
 * on the main thread. Records with no merged item are skipped, and null records give an empty
 * list.
 */
package com.syvetor.drama.datacenter

import unnamed.DramaItem
import unnamed.MainThreadExecutor
import unnamed.TaskExecutor

class RequestDramaListHistoryAction(
    private val center: DataCenter,
    private val callback: (List<DramaItem>) -> Unit
) : (List<DramaItem>) -> Unit {

    override fun invoke(list: List<DramaItem>) {
        TaskExecutor.getInstance().execute {
            val res: MutableList<DramaItem> = arrayListOf()
            run breaking@{
                center.viewDramaRecords?.forEachIndexed { index, it ->
                    val dramaItem = DataCenter.mergeItem(center, it.dramaId, list)
                    if (null != dramaItem) {
                        dramaItem.lastViewNo = it.lastViewNo
                        dramaItem.gzdpDrama!!.current = dramaItem.lastViewNo
                        dramaItem.lastViewTime = it.lastViewTime
                        dramaItem.unlockEpisodes = it.unLockEpisodes
                        dramaItem.finishEpisodes = it.finishEpisodes
                        dramaItem.viewOrder = it.viewOrder

                        res += dramaItem
                    }
                    // 最多取 8 条
                    if (res.size >= 8) {
                        // Leaves the run block, ending the loop as soon as eight items are
                        // collected.
                        return@breaking
                    }
                }
            }

            MainThreadExecutor.post {
                callback.invoke(res)
            }
        }
    }
}
