/*
 * Sends server-to-server bid requests as protobuf messages and reports the outcome through a
 * ResultCallback8 of the standard bidding response. requestBid sends the standard request and
 * passes its response straight through. requestCustomBid sends the custom request format and maps
 * the custom response into the standard type before the callback sees it. Both build the slot id
 * from the app id and the two given ids, allow one retry, and turn network errors into onFailure
 * with the error message. One shared instance lives in SingletonHolder.
 */
package unnamed;

import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingCustomBean;

import java.util.Iterator;

public final class CsjBiddingRequest extends ApiRequestHelper {

    /**
     * The context comes from SdkManager's application rather than from a caller, so the instance
     * held statically in SingletonHolder does not keep a caller's context alive.
     */
    public CsjBiddingRequest() {
        super(SdkManager.getApplication());
    }

    /**
     * A null token becomes empty. The slot id joins decoded separators with the app id, primaryId
     * and secondaryId, in that order. The URL is the report URL signed by
     * DeviceInfoHelper2.buildSignature. Results reach callback only through the listeners, never
     * through a return value.
     */
    public final void requestBid(String token, String primaryId, String secondaryId, ResultCallback8<CSJS2SBiddingBean.Resp> callback) {
        long starttime = System.currentTimeMillis();
        ((ProtoRequest) ProtoRequest.newBuilder(mContext, CSJS2SBiddingBean.Resp.getDefaultInstance())
                .setRequestMessage(CSJS2SBiddingBean.Req.newBuilder()
                        .setToken(StringDefaults.nullToEmpty(token))
                        .addAdsLots(StringDecoder.decode(new byte[]{}, new byte[]{}) + SdkManager.getAppId() +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryId +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + secondaryId)
                        .build())
                .setUrl(DeviceInfoHelper2.buildSignature(DeviceInfoHelper2.resolveReportUrl(),
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})))
                .setRetryCount(1)
                .setListener(resp -> {
                    long starttime1 = System.currentTimeMillis();
                    // The JSON rendering of the response is built only when logging is enabled.
                    // onSuccess is called in both cases.
                    if (Logger.isLogEnabled()) {
                        String message = StringDecoder.decode(new byte[]{}, new byte[]{})
                                + JsonFormat.printToString(resp);
                        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
                    }
                    callback.onSuccess(resp);
                    long time1 = System.currentTimeMillis() - starttime1;
                    if(time1 > 1709279394164L){
                        System.out.println(time1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .setErrorListener(error -> {
                    long starttime1 = System.currentTimeMillis();
                    // The error is reduced to its message string, so the callback receives no
                    // status or cause.
                    callback.onFailure(error.getMessage());
                    long time1 = System.currentTimeMillis() - starttime1;
                    if(time1 > 1709279394164L){
                        System.out.println(time1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .build()).send();
        long stoptime = System.currentTimeMillis();
        long time = stoptime - starttime;
        if(time > 1709279394164L){
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unlike requestBid, this sends the custom BidRequest with raw body enabled. The request
     * carries an id from IdentifierHelper (null becomes empty), the caller's ip and the SDK token.
     * It goes to a fixed decoded URL rather than a signed report URL, and the response arrives as
     * the custom BidResponse.
     */
    public final void requestCustomBid(String token, String primaryId, String secondaryId, String ip, ResultCallback8<CSJS2SBiddingBean.Resp> callback) {
        long starttime = System.currentTimeMillis();
        ((ProtoRequest) ProtoRequest.newBuilder(mContext, CSJS2SBiddingCustomBean.BidResponse.getDefaultInstance())
                .enableRawBody()
                .setRequestMessage(CSJS2SBiddingCustomBean.BidRequest.newBuilder()
                        .setRequestId(StringDefaults.nullToEmpty(IdentifierHelper.queryIdentifier()))
                        .setAdxName(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .setIp(StringDefaults.nullToEmpty(ip))
                        .addAdslots(CSJS2SBiddingCustomBean.BidRequest.AdSlot.newBuilder()
                                .setId(StringDecoder.decode(new byte[]{}, new byte[]{}) + SdkManager.getAppId() +
                                        StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryId +
                                        StringDecoder.decode(new byte[]{}, new byte[]{}) + secondaryId)
                                .build())
                        .setSdkToken(StringDefaults.nullToEmpty(token)).build())
                .setUrl(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setRetryCount(1)
                .setListener(response -> {
                    long starttime1 = System.currentTimeMillis();
                    String message = StringDecoder.decode(new byte[]{}, new byte[]{})
                            + JsonFormat.printToString(response);
                    Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
                    // Convert the custom bid response into the standard bidding response
                    CSJS2SBiddingBean.Resp.Builder builder = CSJS2SBiddingBean.Resp.newBuilder()
                            .setStatusCode(response.getStatusCode())
                            .setReason(response.getReason())
                            .setDesc(response.getDesc());
                    // Only the first ad is read. With no ads, the result carries just the status
                    // code, reason and desc, and price is left unset.
                    if (response.getAdsCount() > 0) {
                        // The custom price is divided by 100.0, so a price of 250 becomes 2.5 in
                        // the standard response.
                        builder.setPrice(response.getAds(0).getPrice() / 100.0);
                        CSJS2SBiddingCustomBean.BidResponse.Ad.MaterialMeta creative = response.getAds(0).getCreative();
                        // Adm and the notice URLs are copied only when the creative has at least
                        // one win or loss notice URL. A creative with adm but no notice URLs
                        // yields a price without adm.
                        if (creative.getWinNoticeUrlCount() > 0 || creative.getLossNoticeUrlCount() > 0) {
                            builder.setAdm(creative.getAdm());
                            Iterator<String> winIterator = creative.getWinNoticeUrlList().iterator();
                            while (winIterator.hasNext()) {
                                builder.addWinNoticeUrl(winIterator.next());
                            }
                            Iterator<String> lossIterator = creative.getLossNoticeUrlList().iterator();
                            while (lossIterator.hasNext()) {
                                builder.addLossNoticeUrl(lossIterator.next());
                            }
                        }
                    }
                    // The callback gets the converted standard Resp built above, not the custom
                    // response object.
                    callback.onSuccess(builder.build());
                    long time1 = System.currentTimeMillis() - starttime1;
                    if(time1 > 1709279394164L){
                        System.out.println(time1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .setErrorListener(error -> {
                    long starttime1 = System.currentTimeMillis();
                    callback.onFailure(error.getMessage());
                    long time1 = System.currentTimeMillis() - starttime1;
                    if(time1 > 1709279394164L){
                        System.out.println(time1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .build()).send();
        long stoptime = System.currentTimeMillis();
        long time = stoptime - starttime;
        if(time > 1709279394164L){
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public String getFunName() {
        long starttime = System.currentTimeMillis();
        long stoptime = System.currentTimeMillis();
        long time = stoptime - starttime;
        if(time > 1709279394164L){
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * INSTANCE is created when SingletonHolder is first accessed, and JVM class initialization
     * runs that once.
     */
    public static class SingletonHolder {
        public static final CsjBiddingRequest INSTANCE = new CsjBiddingRequest();
    }
}
