/*
 * Finishes the dialog choice once DataCenter reports isVersion and type. A dialog already stored
 * on the activity is reused unchanged; otherwise variant 5, 2 or 1 is stored first. Every path
 * passes the stored dialog to callBack exactly once.
 */
package com.syvetor.drama.play

import unnamed.AnimationDialog3

internal class SuccessMovieTicketDialogSelector(
    private val activity: DramaPlayActivity,
    private val callBack: (AnimationDialog3) -> Unit,
) : Function2<Boolean, Int, Unit> {
    override fun invoke(
        isVersion: Boolean,
        type: Int,
    ) {
        // Selection runs only while nothing is stored, so later calls go straight to the final
        // callBack with the cached dialog.
        if (activity.successMovieTicketDramaDialog == null) {
            if (isVersion) {
                val status = com.syvetor.drama.datacenter.DataCenter.getInstance().withdrawGuideStatus
                // Any of statuses 5, 7, 9, 11 or 12 picks dialog 5 before type is checked.
                if (com.syvetor.drama.util.UserUtil.isStatus5(status) ||
                    com.syvetor.drama.util.UserUtil.isStatus7(status) ||
                    com.syvetor.drama.util.UserUtil.isStatus9(status) ||
                    com.syvetor.drama.util.UserUtil.isStatus11(status) ||
                    com.syvetor.drama.util.UserUtil.isStatus12(status)
                ) {
                    activity.successMovieTicketDramaDialog = activity.successMovieTicketDramaDialog5
                    callBack(activity.successMovieTicketDramaDialog!!)
                    return
                } else {
                    if (type == 2) {
                        activity.successMovieTicketDramaDialog = activity.successMovieTicketDramaDialog2
                        callBack(activity.successMovieTicketDramaDialog!!)
                        return
                    } else {
                        // Any type other than 2 gets dialog 1 and reaches the shared callBack
                        // below.
                        activity.successMovieTicketDramaDialog = activity.successMovieTicketDramaDialog1
                    }
                }
            } else {
                activity.successMovieTicketDramaDialog = activity.successMovieTicketDramaDialog1
            }
        }
        callBack(activity.successMovieTicketDramaDialog!!)
    }
}
