/*
 * Takes an ad price, dims the host to 0.6 alpha and starts the add-balance animation inside the
 * bounds view's visible bounds.
 */
package com.syvetor.drama.play

import unnamed.AdInfo4
import unnamed.DecimalMath
import unnamed.ViewBoundsHelper

/** 价格回调：半透明后播放新增余额的动画，起始金额为价格减去新增余额。 */
class ShowBalanceNumListener(private val host: RadarRedPacketsView, private val addBalance: String) : Function1<AdInfo4.AdPrice, Unit> {
      override fun invoke(adPrice: AdInfo4.AdPrice) {
            host.setAlpha(0.6f)
            // The start amount is price minus addBalance before formatting, e.g. price 1.50 and
            // add 0.30 give 1.20; the move distance is fixed at 8f.
            getShowAddBalanceAnimationOf(
                host = host,
                price = DecimalMath.formatNumberString(DecimalMath.subtractToDecimal(adPrice.price, addBalance).toString()),
                add = addBalance,
                bounds = ViewBoundsHelper.getVisibleBounds(getBoundsViewOf(host)),
                moveDistance = 8f
            )
        }
      }
