/*
 * Exercises three purchase paths and checks what each listener hears: launchPurchase with a pay
 * type that is neither WeChat nor Alipay, WxAction.startPay on a device without WeChat, and the
 * Alipay module's pay.
 */
package unnamed

import android.app.Activity
import com.talratra.guang.base.services.function.FunctionInnerBuy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** The SDK's purchase rules: only WeChat and Alipay are paid through; WeChat pay needs the WeChat app; Alipay's SDK answers unpaid here. */
@RunWith(RobolectricTestRunner::class)
class PayRulesTest {

    @Test
    fun anotherPayWayFailsBeforeAnyOrder() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val errors = mutableListOf<Int>()
        // payTypeFour is neither WeChat nor Alipay, so exactly one failure, -1, reaches the error
        // callback.
        SdkManager.getInnerBuy().launchPurchase(activity, UserInfo2.MemberInfo.MemberGoods.payTypeFour,
            FunctionInnerBuy.OrderInfo(), { }, { errors.add(it.errorCode2) })
        assertEquals(listOf(-1), errors)
    }

    @Test
    fun wechatPayWithoutTheWechatAppFails() {
        val codes = mutableListOf<Int>()
        // codes is checked right after this call, so onFail with code 2 has to arrive before
        // startPay returns.
        ModuleRegistry.getModule(WxAction::class.java).startPay(RuntimeEnvironment.getApplication(), "{}",
            object : PayResultListener {
                override fun onSuccess() {}
                override fun onFail(code: Int, message: String?) { codes.add(code) }
            })
        assertEquals(listOf(2), codes)
    }

    @Test
    fun alipayPayEndsUnpaidInItsSdk() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val heard = mutableListOf<String>()
        ModuleRegistry.getModule(AuthActionListener::class.java).pay(activity, "", "o1", object : PayResultListener {
            override fun onSuccess() { heard += "paid" }
            override fun onFail(code: Int, message: String?) { heard += "unpaid" }
        })
        // The outcome can arrive later through the main looper, so the loop idles it every 20 ms
        // for up to 10 seconds.
        val deadline = System.currentTimeMillis() + 10000
        while (heard.isEmpty() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        // Exactly one outcome is expected, and it is the unpaid one.
        assertEquals(listOf("unpaid"), heard)
    }
}
