/*
 * Builds a comparison load request whose options depend on the withdraw-guide status, then starts
 * loading it with a timeout. Option weights come from the config's reward-video ECPM discount,
 * read at segment index 1 or 0 depending on the branch. The listener, ShowDramaCallback, gets the
 * same request so that it can open the best result and remove the rule after loading.
 */
package com.syvetor.drama.view

import com.syvetor.drama.a.ACompareLoadCenter
import unnamed.DoubleParser
import unnamed.StringDecoder
import unnamed.UserInfo2

/**
 * 类说明：按用户状态组装比价参数并加载广告。
 */
internal class ShowDramaAction(private val view: NewUserTipView, private val withdrawGuideTest: Int) : Function1<UserInfo2.FastAdConfig?, Unit> {
    override fun invoke(config: UserInfo2.FastAdConfig?) {
        val request = ACompareLoadCenter.LoadRequest()
        val map: MutableMap<String, ACompareLoadCenter.LoadRequest.Option> = mutableMapOf<String, ACompareLoadCenter.LoadRequest.Option>()
        // For this status, one option has a weight of 1.0 and the other takes segment 1 of the
        // discount. A null config passes null to parseSegment.
        if (com.syvetor.drama.util.UserUtil.isStatus1002(withdrawGuideTest)) {
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = ACompareLoadCenter.LoadRequest.Option().also { it.weight = 1.0 }
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = ACompareLoadCenter.LoadRequest.Option().also { it.weight = DoubleParser.parseSegment(config?.rewardVideoEcpmDiscount, 1) }
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + DoubleParser.parseSegment(config?.rewardVideoEcpmDiscount, 1)
        } else if (com.syvetor.drama.util.UserUtil.isStatus1004(withdrawGuideTest)) {
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = ACompareLoadCenter.LoadRequest.Option().also { it.weight = 1.0 }
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = ACompareLoadCenter.LoadRequest.Option().also { it.weight = DoubleParser.parseSegment(config?.rewardVideoEcpmDiscount, 0) }
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + DoubleParser.parseSegment(config?.rewardVideoEcpmDiscount, 0)
        }
        // Any other status leaves the map empty, and the request is still sent.
        request.options = map
        request.activity = NewUserTipView.getActivityOf(view)
        request.listener = ShowDramaCallback(view, request)
        // The listener and activity are set before this call, so the callbacks can reach the view
        // once loading starts.
        ACompareLoadCenter.getInstance().loadWithTimeout(request)
    }
}
