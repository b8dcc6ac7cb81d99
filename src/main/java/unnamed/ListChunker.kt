/*
 * Splits a list into consecutive sublists of at most size elements, with only the last one
 * shorter, using list.subList views of the source list.
 */
package unnamed

import java.util.ArrayList

class ListChunker {

    companion object {
        fun <T> chunked(list: List<T>, size: Int): List<List<T>> {
            val n = list.size
            // Ceiling division, for example n=10 and size=3 gives 4 chunks, and the last one
            // covers [9,10). An empty list gives no chunks, and size must be positive.
            val m = (n + size - 1) / size
            val result: MutableList<List<T>> = ArrayList(m)

            for (i in 0 until m) {
                val from = i * size
                var to = (i + 1) * size

                if (to >= n) {
                    to = n
                }

                result.add(list.subList(from, to))
            }

            return result
        }
    }


}
