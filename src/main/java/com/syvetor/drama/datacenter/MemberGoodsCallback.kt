package com.syvetor.drama.datacenter

import unnamed.UserInfo2

/** After the index load: the member goods it brought. */
class MemberGoodsCallback(
    private val callback: (List<UserInfo2.MemberInfo.MemberGoods>?) -> Unit,
    private val center: DataCenter
) : (Boolean) -> Unit {
    override fun invoke(loaded: Boolean) {
        callback(center.memberInfo()?.memberGoodsConfigs)
    }
}
