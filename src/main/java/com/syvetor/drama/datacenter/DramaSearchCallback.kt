/*
 * Appends incoming items whose gzdpDrama title contains dramaName to the shared dramaItemResult
 * list, then passes that whole accumulated list to callback on the main thread.
 */
package com.syvetor.drama.datacenter

import unnamed.DramaItem
import unnamed.MainThreadExecutor

class DramaSearchCallback(
    private val dramaName: String,
    private val dramaItemResult: MutableList<DramaItem>,
    private val callback: (List<DramaItem>) -> Unit
) : (List<DramaItem>) -> Unit {
    override fun invoke(items: List<DramaItem>) {
        val s = dramaName
        val list1 = dramaItemResult
        for (i in items) {
            // Items with no gzdpDrama are skipped; matching is a case-sensitive substring test.
            i.gzdpDrama?.let { drama ->
                if (drama.title.contains(s)) {
                    list1.add(i)
                }
            }
        }
        val b = callback
        val list2 = dramaItemResult

        MainThreadExecutor.post {
            // 在主线程中执行回调
            b.invoke(list2)
        }
    }
}
