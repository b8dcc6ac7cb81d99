package unnamed

import java.util.UUID

/** Play session ids. */
object SessionUtil {
    @JvmStatic
    fun create(): String = UUID.randomUUID().toString()
}
