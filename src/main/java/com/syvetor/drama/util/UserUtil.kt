/*
 * Caches the new-user red pocket status code and answers, through callbacks, whether to show the
 * red pocket, the new-user guide and the withdraw guide. needShowNewUserRedPocket, mode 4 of
 * needShowNewUserGuide and isWithdrawGuideTestGroup share resultCode and newUserFlag, which are
 * filled from DataCenter.checkNewUserRedPocket. The first and third reuse a cached code, so
 * calling a method that fills the cache first saves later lookups. guideShown, set from outside
 * through setGuideShown, cuts the guide check short. isNewUser reads its own newUser flag and
 * falls back to DataCenter.checkNewUser.
 */
package com.syvetor.drama.util

import com.syvetor.drama.datacenter.DataCenter
import unnamed.StringDecoder

internal object UserUtil {

    val logTag = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * 新人红包 命中状态码 ，在计算是否需要引导时候 ,从而避免再次调用
     */
    private var resultCode = -1

    /**
     * Keeps the first isNew value received; later responses never overwrite it, while resultCode
     * always takes the latest code.
     */
    var newUserFlag: Boolean? = null
    /**
     * Changed only through setGuideShown; while true, needShowNewUserGuide answers (false, 3)
     * without any lookup.
     */
    private var guideShown = false

    // 新人引导状态：0 不满足引导条件，2 需要引导，3 不展示
    var guideStatus = 0

    /**
     * Serves from the cache only when a flag exists and resultCode is positive. A cached code of 0
     * or below, including the initial -1, triggers a fresh checkNewUserRedPocket on every call.
     */
    fun needShowNewUserRedPocket(callback: (Boolean, Int) -> Unit) {
        if (newUserFlag != null && resultCode > 0) {
            callback(newUserFlag!!, resultCode)
        } else {
            DataCenter.getInstance()
                .checkNewUserRedPocket { isNew, code ->
                    if (newUserFlag == null) {
                        newUserFlag = isNew

                    }
                    resultCode = code

                    // The callback gets this response's isNew, which can differ from newUserFlag
                    // if a flag was already stored.
                    callback(isNew, code)
                }
        }
    }

    fun needShowNewUserGuide(callback: (Boolean, Int) -> Unit) {
        if (guideShown) {
            callback(false, 3)
            return
        }

        // The result depends on the operate mode: modes 5 and 4 query the red pocket check, and
        // any other mode answers (false, 0).
        OperateModeUtil.getInstance().getOperateMode { mode ->
            when (mode) {
                5 -> {
                    val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + newUserFlag +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + guideStatus
                    DataCenter.getInstance().checkNewUserRedPocket { isNew, code ->
                        val status = code
                        // In mode 5 only code 2 means show, and it is reported with status 3. Any
                        // other code passes the current guideStatus through unchanged, and neither
                        // cache is written.
                        if (status != 2) {
                            callback(false, guideStatus)
                        } else {
                            callback(true, 3)
                        }
                    }
                }

                4 -> {
                    val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + newUserFlag +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + guideStatus
                    DataCenter.getInstance().checkNewUserRedPocket { isNew, code ->
                        if (newUserFlag == null) {
                            newUserFlag = isNew
                        }
                        resultCode = code

                        // Maps the code to show (guideStatus 2) or hide (guideStatus 3). Codes 1,
                        // 5, 6 and 7 hide; 4, 8 to 12 and any unlisted code, including 2 and 3,
                        // show. For example, code 9 gives (true, 2) and code 6 gives (false, 3).
                        var needShow = false
                        if (isNew) {
                            if (isStatus1(code)) {
                                guideStatus = 3
                                needShow = false
                            } else if (isStatus4(code)) {
                                guideStatus = 2
                                needShow = true
                            } else if (isStatus9(code)) {
                                guideStatus = 2
                                needShow = true

                            } else if (isStatus11(code)) {
                                guideStatus = 2
                                needShow = true

                            } else if (isStatus12(code)) {
                                guideStatus = 2
                                needShow = true

                            } else if (isStatus10(code)) {
                                guideStatus = 2
                                needShow = true

                            } else if (isStatus5(code)) {
                                guideStatus = 3
                                needShow = false

                            } else if (isStatus6(code)) {
                                guideStatus = 3
                                needShow = false

                            } else if (isStatus7(code)) {
                                guideStatus = 3
                                needShow = false

                            } else if (isStatus8(code)) {
                                guideStatus = 2
                                needShow = true

                            } else {
                                guideStatus = 2
                                needShow = true
                            }
                        } else {
                            // A user who is not new always hides the guide, whatever the code.
                            guideStatus = 3
                            needShow = false
                        }
                        val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + needShow +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + guideStatus

                        callback(needShow, guideStatus)
                    }
                }

                else -> {
                    callback(false, 0)
                }
            }
        }
    }

    fun setGuideShown(shown: Boolean) {
        guideShown = shown
    }

    fun isGuideShown(): Boolean {
        return guideShown
    }


    /**
     * Returns true for codes 1 to 4. It uses resultCode whenever that is not -1; otherwise it
     * queries but does not store the new code, so it keeps querying until another method caches
     * one.
     */
    fun isWithdrawGuideTestGroup(callback: (Boolean) -> Unit) {
        //如果已经获取到了，则直接返回结果
        if (resultCode != -1) {
            callback(
                isStatus1(resultCode) ||
                        isStatus2(resultCode) ||
                        isStatus3(resultCode) ||
                        isStatus4(resultCode)
            )
        } else {
            DataCenter.getInstance().checkNewUserRedPocket { _, code ->
                callback(isStatus1(code) || isStatus2(code) || isStatus3(code) || isStatus4(code))
            }
        }
    }

    /**
     * Each isStatusN helper is a plain equality test against N.
     */
    fun isStatus1(status: Int): Boolean {
        return (status == 1)
    }

    fun isStatus2(status: Int): Boolean {
        return (status == 2)
    }

    fun isStatus3(status: Int): Boolean {
        return (status == 3)
    }

    fun isStatus4(status: Int): Boolean {
        return (status == 4)
    }

    fun isStatus5(status: Int): Boolean {
        return (status == 5)
    }

    fun isStatus6(status: Int): Boolean {
        return (status == 6)
    }

    fun isStatus7(status: Int): Boolean {
        return (status == 7)
    }

    fun isStatus8(status: Int): Boolean {
        return (status == 8)
    }

    fun isStatus9(status: Int): Boolean {
        return (status == 9)
    }

    fun isStatus10(status: Int): Boolean {
        return (status == 10)
    }

    fun isStatus11(status: Int): Boolean {
        return (status == 11)
    }

    fun isStatus12(status: Int): Boolean {
        return (status == 12)
    }

    fun isStatus1001(status: Int): Boolean {
        return (status == 1001)
    }

    fun isStatus1002(status: Int): Boolean {
        return (status == 1002)
    }

    fun isStatus1003(status: Int): Boolean {
        return (status == 1003)
    }

    fun isStatus1004(status: Int): Boolean {
        return (status == 1004)
    }

    fun isStatus1005(status: Int): Boolean {
        return (status == 1005)
    }

    fun isStatus2001(status: Int): Boolean {
        return (status == 2001)
    }

    /**
     * Answers from newUser when it is set; otherwise it asks DataCenter.checkNewUser and passes
     * the answer on without storing it in newUser.
     */
    fun isNewUser(callback: (Boolean) -> Unit) {
        newUser?.let {
            callback(it)
        } ?: run {
            DataCenter.getInstance().checkNewUser() {
                callback(it)
            }
        }
    }

    /**
     * Never assigned inside this object; while it is null, isNewUser must ask DataCenter.
     */
    var newUser: Boolean? = null
}
