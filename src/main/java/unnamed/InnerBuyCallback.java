package unnamed;

import java.util.List;

/** The VIP purchase page (A or B) as DramaInnerBuyPresenter sees it. */
public interface InnerBuyCallback {
    /** The dramas of the carousel and the one to show first. */
    void carouselDramasCallback(List<DramaItem> dramaItemList, int centerPosition);

    /** The membership goods on sale. */
    void goodsListCallback(List<UserInfo2.MemberInfo.MemberGoods> goodsList);

    /** Result of an order: paid or not, with the order id or the error. */
    void orderWithCommodityCallback(boolean success, String value);
}
