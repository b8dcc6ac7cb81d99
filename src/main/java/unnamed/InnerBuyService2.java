/*
 * Joins the ActionListener and FunctionInnerBuy contracts and adds one constant shared by every
 * implementer.
 */
package unnamed;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

public interface InnerBuyService2 extends ActionListener, FunctionInnerBuy {

    String innerBuyKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
}
