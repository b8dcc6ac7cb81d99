package unnamed;

/** A WeChat pay order as the server signs it. */
public class PayOrder {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
