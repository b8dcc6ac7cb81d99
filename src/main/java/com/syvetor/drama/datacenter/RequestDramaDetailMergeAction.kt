/*
 * For each requested id, in order, merges the data center's item with the received results,
 * rebuilds its episode list and collects it; the work runs on a background task and the collected
 * items go to the callback on the main thread. Ids whose merge yields null or an item without
 * gzdpDrama are left out.
 */
package com.syvetor.drama.datacenter

import unnamed.DramaItem
import unnamed.DramaItem.Episode
import unnamed.MainThreadExecutor
import unnamed.TaskExecutor

class RequestDramaDetailMergeAction(
    private val dramaId: List<String>,
    private val center: DataCenter,
    private val successCallback: (items: List<DramaItem>) -> Unit
) : (List<DramaItem>) -> Unit {

    override fun invoke(result: List<DramaItem>) {
        TaskExecutor.getInstance().execute {
            val items: MutableList<DramaItem> = arrayListOf()
            dramaId.forEach { dramaId ->
                val data = DataCenter.mergeItem(center, dramaId.toString(), result)
                if (data?.gzdpDrama != null) {
                    // Starts with episodes 1..total, each created with true; unlocked numbers are
                    // later swapped in as instances created with false.
                    val episodes = sortedSetOf<Episode>()
                    (1..data.gzdpDrama!!.total).forEach {
                        episodes.add(Episode.create(it, true))
                    }
                    val unlockEpisodes = sortedSetOf<Episode>()
                    // An entry with two parts is an inclusive start..end range and one part is a
                    // single number; entries that fail to parse are skipped, and a reversed range
                    // adds nothing.
                    data.unlockEpisodes?.forEach {
                        val parts = it.split(*arrayOf<String>())
                        if (parts.isEmpty()) {
                            return@forEach
                        }
                        try {
                            if (parts.size > 1) {
                                val start = parts[0].toInt()
                                val end = parts[1].toInt()
                                if (start <= end) {
                                    for (part in start..end) {
                                        unlockEpisodes.add(Episode.create(part, false))
                                    }
                                }
                            } else {
                                unlockEpisodes.add(Episode.create(parts[0].toInt(), false))
                            }
                        } catch (e: Exception) {
                            // ignore
                        }
                    }
                    // A positive indexUnlock unlocks every episode up to it, e.g. 3 adds episodes
                    // 1, 2 and 3.
                    data.indexUnlock.takeIf { it > 0 }?.let {
                        (1..it).forEach {
                            unlockEpisodes.add(Episode.create(it, false))
                        }
                    }
                    // Removing first matters because a set keeps its existing element on add, so
                    // without it the equal true instances would stay in place of the false ones.
                    episodes.removeAll(unlockEpisodes)
                    episodes.addAll(unlockEpisodes)
                    data.episodes = episodes.toMutableList()
                    data.finishEpisodes?.forEach {
                        val parts = it.split(*arrayOf<String>())
                        if (parts.isEmpty()) {
                            return@forEach
                        }
                        try {
                            if (parts.size > 1) {
                                val start = parts[0].toInt()
                                val end = parts[1].toInt()
                                if (start <= end) {
                                    for (part in start..end) {
                                        // Episode n sits at index n-1 while the list holds exactly
                                        // 1..total; with total 6, a range 5 to 7 marks 5 and 6,
                                        // then index 6 throws and the rest of that entry is
                                        // skipped.
                                        data.episodes!![part - 1].finished = true
                                    }
                                }
                            } else {
                                data.episodes!![parts[0].toInt() - 1].finished = true
                            }
                        } catch (e: Exception) {
                            // ignore
                        }
                    }
                    DataCenter.fillItem(center, data)
                    items += data
                }
            }
            MainThreadExecutor.post {
                successCallback.invoke(items)
            }
        }
    }

}
