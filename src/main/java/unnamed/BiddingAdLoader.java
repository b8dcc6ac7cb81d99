/*
 * An abstract ad loader for bidding sources that carries a source from its load through the bid
 * result to the result report. A server bid enters through startLoad, which stores the bid fields,
 * seeds the eCPM from the bid price and resets state. It then goes through loadAd, which prepares
 * the load and hands the SDK call to the subclass's onComplete. When the auction ends, onBidWin or
 * onBidLose receives the competing loader, sets the status, and prices the outcome in hundredths
 * of the eCPM unit. It then runs the subclass hook and reports the price when a report token or
 * URL is present.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;

public abstract class BiddingAdLoader extends AdLoader {

    /**
     * 竟价失败价格
     */
    public int lossPrice;
    /**
     * Set only by startLoad from the server bid.
     */
    public String sourceId;
    public String reportUrl;
    /**
     * 竟价成功价格
     */
    public int winPrice;
    public AdLoader relatedLoader;
    /**
     * Boxed bid price from startLoad; it is also pushed into the loader's eCPM through setEcpm.
     */
    public Double price;
    /**
     * 是否竞价成功
     */
    @Deprecated
    public boolean isWinner;
    /**
     * 竞价成功时传入的广告源
     */
    public AdLoader winnerLoader;
    /**
     * 竞价失败时传入的广告源
     */
    public AdLoader loserLoader;
    public String reportToken;

    public BiddingAdLoader(Context context, AdLoaderBase adRequest,
                           PositionConfigBean.PositionConfigItem adPos,
                           AdListener2 adListener, ViewState adCallback,
                           String shakeAdToken) {
        super(context, adRequest, adPos, adListener, adCallback, shakeAdToken);
    }

    /**
     * 打印日志后执行加载准备，再交给子类处理
     */
    public void runAndLog() {
        // Same sequence as loadAd, with a log line before it.
        long nowTime = System.currentTimeMillis();
        Logger.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        prepareLoad();
        onComplete();

        long endTime = System.currentTimeMillis();
        if (endTime - nowTime > 1709279394314L) {
            System.out.println(endTime - nowTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 计算自己竞价的价格
     *
     * @return {@link Integer}
     */
    public int computeWinPrice() {
        long nowTime = System.currentTimeMillis();
        // The eCPM ratio from AdConfigManager is used as an additive step in price units, not as a
        // multiplier.
        final BigDecimal priceRatio = AdConfigManager.getInstance().getEcpmRatio();
        //选择1~5之间的一个随机数 *0.01得分
        final double randomCents = 1d + Math.floor(Math.random() * 5d);
        double step = priceRatio.doubleValue();

        // Defaults to this loader's own eCPM, so with no winnerLoader the cap below is own eCPM
        // plus step.
        double minPrice = getEcpm();
        if (winnerLoader != null) {
            minPrice = winnerLoader.getEcpm();
        }

        // Bids just under its own eCPM, but no more than the other loader's eCPM plus the step.
        // For example, own 10.0, other 8.0, step 0.5 and randomCents 3 give min(9.97, 8.5) = 8.5.
        double correctPrice = Math.min(getEcpm() - 0.01d * randomCents, minPrice + step);
        // Converts to hundredths, with intValue truncating the fraction; 8.5 becomes 850. Results
        // below zero are clamped to 0.
        int price = Math.max(0, BigDecimal.valueOf(correctPrice)
                .multiply(BigDecimal.valueOf(100L)).intValue());
        long endTime = System.currentTimeMillis();
        if (endTime - nowTime > 1709279394314L) {
            System.out.println(endTime - nowTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return price;
    }

    @Override
    public boolean supportsBidding() {
        long nowTime = System.currentTimeMillis();

        long endTime = System.currentTimeMillis();
        if (endTime - nowTime > 1709279394314L) {
            System.out.println(endTime - nowTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public boolean isRealTimeBidding() {
        long nowTime = System.currentTimeMillis();

        long endTime = System.currentTimeMillis();
        if (endTime - nowTime > 1709279394314L) {
            System.out.println(endTime - nowTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    public void startLoad(String sourceId, Double price, String reportToken, String reportUrl) {
        long nowTime = System.currentTimeMillis();
        // All four fields are stored before loadAd so that the subclass's onComplete can read the
        // bid's source, token and URL.
        this.sourceId = sourceId;
        this.price = price;
        this.reportToken = reportToken;
        this.reportUrl = reportUrl;

        setEcpm(this.price);
        reset();
        // The start time uses uptimeMillis, which is monotonic, so the load duration is not
        // affected by wall-clock changes.
        snapshot.setLoadStartTime(SystemClock.uptimeMillis());
        final String title = getAdSource().getTitle();
        Logger.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + title + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + price);

        loadAd();

        long endTime = System.currentTimeMillis();
        if (endTime - nowTime > 1709279394314L) {
            System.out.println(endTime - nowTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Scales the loser's price by the configured price ratio and converts it to hundredths,
     * rounding toward zero. For example, 5.0 × 0.9 × 100 = 450.
     */
    public int computeLossPrice(double loserPrice) {
        long nowTime = System.currentTimeMillis();
        final BigDecimal priceRatio = AdConfigManager.getInstance().getPriceRatio();
        int result = BigDecimal.valueOf(loserPrice).multiply(priceRatio)
                .multiply(BigDecimal.valueOf(100L))
                .setScale(0, RoundingMode.DOWN)
                .intValue();
        long endTime = System.currentTimeMillis();
        if (endTime - nowTime > 1709279394314L) {
            System.out.println(endTime - nowTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * 竞价失败
     *
     * @param loser loser
     */
    @Override
    public void onBidLose(AdLoader loser) {
        long nowTime = System.currentTimeMillis();
        // The superclass handler always runs, but the bidding bookkeeping below only runs when
        // isBiddingMode() is true.
        super.onBidLose(loser);
        if (isBiddingMode()) {
            isWinner = false;
            setStatus(8);
            setSubStatus(4);
            // 较低价格
            loserLoader = loser;
            lossPrice = computeLossPrice(loser.getEcpm());

            Logger.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + loser.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + lossPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 打印实例名称
            final String title = getAdSource().getTitle();
            Logger.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + title + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + lossPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 回调子类逻辑
            onLose();
            // 打印实例名称
            Logger.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + lossPrice);
            // The message is recorded only when AdConfigManager does not report the blocked state.
            if (!AdConfigManager.getInstance().isBlocked()) {
                recordMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // The loss report depends on reportUrl, whereas the win report below depends on
            // reportToken.
            if (!TextUtils.isEmpty(reportUrl)) {
                EventReporter3.reportStatus(snapshot, false, lossPrice);
            }
        }

        long endTime = System.currentTimeMillis();
        if (endTime - nowTime > 1709279394314L) {
            System.out.println(endTime - nowTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 竞价成功
     *
     * @param winner winner
     */
    @Override
    public void onBidWin(AdLoader winner) {
        long nowTime = System.currentTimeMillis();
        // As with a loss, the superclass handler runs first and the rest applies only in bidding
        // mode.
        super.onBidWin(winner);
        if (isBiddingMode()) {
            // 标记成功
            isWinner = true;
            setStatus(4);
            setSubStatus(8);
            // Must be assigned before computeWinPrice, which reads winnerLoader's eCPM as the base
            // of its cap.
            winnerLoader = winner;
            // 计算自己的竞价
            winPrice = computeWinPrice();
            Logger.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}) + winPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 回调子类逻辑
            onWin();
            final String title = getAdSource().getTitle();
            Logger.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + title + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + winPrice);

            if (!TextUtils.isEmpty(reportToken)) {
                EventReporter3.reportStatus(snapshot, true, winPrice);
            }
        }

        long endTime = System.currentTimeMillis();
        if (endTime - nowTime > 1709279394314L) {
            System.out.println(endTime - nowTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Loads the ad from the source's SDK ({@link #onComplete()}): in the waterfall without a bid, after a server bid
     * ({@link #startLoad}) with the markup the bid left. The client-bidding winner is started by {@link #runAndLog()}.
     */
    @Override
    public void loadAd() {
        prepareLoad();
        onComplete();
    }

    /**
     * 继承实现此方法，在 runAndLog 中调用
     */
    public abstract void onComplete();

    /**
     * 继承实现此方法，竞败后的独有逻辑
     */
    public abstract void onLose();

    /**
     * 继承实现此方法，竞赢后的独有逻辑
     */
    public abstract void onWin();
}
