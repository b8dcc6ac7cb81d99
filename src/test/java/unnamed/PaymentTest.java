package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.util.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A WeChat payment with no WeChat app on the device ends unpaid. */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

    @Test
    public void payWithoutWechatEndsUnpaid() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PayOrder order = new PayOrder();
        order.appId = StringDecoder.decode(new byte[]{}, new byte[]{});
        WechatPayHelper.startPay(activity, order, (code, message) -> { });
        Pair<Integer, String> result = PayResultHolder.getInstance().getResult().getValue();
        assertNotNull(result);
        assertEquals(3, (int) result.first);
    }
}
