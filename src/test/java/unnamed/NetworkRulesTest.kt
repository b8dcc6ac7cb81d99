/*
 * Checks how JsonApiRequest.ResponseRequest turns a raw answer into an error, and that LzCodec
 * round-trips a body in the modes it accepts.
 */
package unnamed

import com.android.volley.ParseError
import com.android.volley.Request
import com.android.volley.VolleyError
import com.talratra.guang.base.net.YGServerError
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules a request's answer and body go by: the server's code, unreadable answers, the body codec. */
@RunWith(RobolectricTestRunner::class)
class NetworkRulesTest {
    /**
     * Name of the field that carries the server's code in an answer, decoded through
     * StringDecoder.
     */
    private val key = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Delivers the body straight to the request and returns whatever reached the error listener,
     * or null if nothing did.
     */
    private fun answer(body: String): VolleyError? {
        var error: VolleyError? = null
        JsonApiRequest.ResponseRequest(Request.Method.POST, "http://localhost/", JSONObject(), "", false,
            { }, { error = it }, JsonApiRequest.ResponseRequest.DEFAULT_CODE).deliverResponse(body)
        return error
    }

    @Test
    fun anotherCodeFromTheServerIsTheServersError() {
        val error = answer(JSONObject().put(key, 7).toString())
        assertTrue(error is YGServerError)
        // fromVolleyError reads the server's code back out of the error.
        assertEquals(7, ServerErrorInfo.fromVolleyError(error).errorCode2)
    }

    @Test
    fun anUnreadableAnswerIsAParseErrorWithoutServerCode() {
        val error = answer("<html>")
        assertTrue(error is ParseError)
        // An error that carries no server code maps to -1.
        assertEquals(-1, ServerErrorInfo.fromVolleyError(error).errorCode2)
    }

    @Test
    fun theBodyCodecGivesBackWhatItPacked() {
        val body = JSONObject().put("episode", 3).put("text", "abc".repeat(50)).toString().toByteArray()
        // Each mode must give back identical bytes after a compress and decompress.
        for (mode in intArrayOf(LzCodec.MODE_FAST, 3)) {
            assertArrayEquals(body, LzCodec.decompress(LzCodec.compress(body, mode)))
        }
        // Mode 2 is rejected: compress throws instead of packing.
        assertTrue(runCatching { LzCodec.compress(body, 2) }.isFailure)
    }
}
