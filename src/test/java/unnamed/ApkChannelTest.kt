/*
 * Checks channel reading from an APK Signing Block. It builds a minimal archive in a temp file and
 * a context whose application info points at that file. A block with a JSON pair yields its
 * channel and "from" entry; a block without one, or a missing file, gives null or the given
 * default.
 */
package unnamed

import android.content.Context
import android.content.ContextWrapper
import android.content.pm.ApplicationInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder

@RunWith(RobolectricTestRunner::class)
class ApkChannelTest {

    /** An archive with an APK Signing Block (holding [pairs]) before an empty central directory. */
    internal fun apk(pairs: Map<Int, ByteArray>): File {
        // Each pair takes 12 bytes plus its value: an 8-byte length and a 4-byte id. blockSize
        // adds the trailing 8-byte size and the 16-byte magic. For example, values of 8 and 33
        // bytes give 20 + 45 = 65, then 89.
        val pairBytes = pairs.entries.sumOf { 12 + it.value.size }
        val blockSize = pairBytes + 24L
        // The buffer holds the leading 8-byte size, the block, and the 22-byte
        // end-of-central-directory record. With the numbers above that is 119 bytes.
        val buf = ByteBuffer.allocate((8 + blockSize + 22).toInt()).order(ByteOrder.LITTLE_ENDIAN)
        buf.putLong(blockSize)
        pairs.forEach { (id, value) -> buf.putLong(4L + value.size).putInt(id).put(value) }
        buf.putLong(blockSize).putLong(0x20676953204b5041L).putLong(0x3234206b636f6c42L)
        val centralDir = buf.position()
        // The central directory offset points at this record itself, so the directory is empty and
        // the signing block ends right before it, where the format places it.
        buf.putInt(0x06054b50).putInt(0).putInt(0).putInt(0).putInt(centralDir).putShort(0)
        return File.createTempFile("app", ".apk").apply { writeBytes(buf.array()); deleteOnExit() }
    }

    internal fun installedFrom(file: File): Context {
        val info = ApplicationInfo().apply { sourceDir = file.path }
        return object : ContextWrapper(RuntimeEnvironment.getApplication()) {
            override fun getApplicationInfo() = info
        }
    }

    @Test
    fun channelComesFromTheApkSigningBlock() {
        val file = apk(mapOf(0x7109871a to ByteArray(8), 0x71777777 to """{"channel":"1234","from":"store"}""".toByteArray()))
        val context = installedFrom(file)
        // Clearing the cached channel makes getChannel read the file instead of returning a value
        // from an earlier test.
        ChannelUtil.channel = null
        assertEquals("1234", ChannelUtil.getChannel(context))
        assertEquals("store", ApkUtils.getApkEntry(context, "from"))
    }

    @Test
    fun apkWithoutChannelBlockFallsBackToTheDefault() {
        val context = installedFrom(apk(mapOf(0x7109871a to ByteArray(8))))
        assertNull(ChannelReader.readChannel(context))
        assertEquals("0", ApkUtils.getApkValue(context, "0"))
        assertEquals("0", ApkUtils.getApkValue(installedFrom(File("/nonexistent.apk")), "0"))
    }
}
