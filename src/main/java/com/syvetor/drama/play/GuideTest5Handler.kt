/*
 * Opens an unlock dialog for an episode once a fast-ad config arrives. checkWatchVideo on the
 * config chooses between the dialogs' show2 and show entry points, and writes the same answer into
 * the shared checkWatchVideo ref for the caller to read later. The withdraw guide status then
 * picks the dialog: statuses 11, 12 and 2001 use unlockDramaDialog3, and any other status uses
 * unlockDramaDialog2.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import kotlin.jvm.internal.Ref
import unnamed.DramaItem
import unnamed.StringDecoder
import unnamed.UserInfo2

internal class GuideTest5Handler(
    private val checkWatchVideo: Ref.BooleanRef,
    private val activity: DramaPlayActivity,
    private val unLockEpisode: DramaItem.Episode,
) : (UserInfo2.FastAdConfig?) -> Unit {
    override fun invoke(fastAdConfig: UserInfo2.FastAdConfig?) {
        // The status is read once, before the config check, so both branches decide on the same
        // value.
        val guideStatus = DataCenter.getInstance().withdrawGuideStatus
        // A null config is passed straight to checkWatchVideo, which decides the branch.
        if (CanNotUserTicketStatisticsCallback.checkWatchVideo(fastAdConfig)) {

            val log_50Msg16 =
            StringDecoder.decode(byteArrayOf(), byteArrayOf())

            val log_50Msg17 =
            StringDecoder.decode(byteArrayOf(), byteArrayOf())

            // Set before any dialog opens, so the ref already holds true while the dialog is
            // showing.
            checkWatchVideo.element = true
            // The 11/12 branch and the 2001 branch open the same dialog. Only the final else
            // differs.
            if (UserUtil.isStatus11(guideStatus) || UserUtil.isStatus12(guideStatus)) {
                activity.unlockDramaDialog3.show2(
                    activity.dramaItem,
                    unLockEpisode
                )
            } else if (UserUtil.isStatus2001(guideStatus)) {
                activity.unlockDramaDialog3.show2(activity.dramaItem, unLockEpisode)
            } else {
                activity.unlockDramaDialog2.show2(activity.dramaItem, unLockEpisode)
            }
        } else {
            // Reset to false so a true left by an earlier call does not carry over.
            checkWatchVideo.element = false
            if (UserUtil.isStatus11(guideStatus) || UserUtil.isStatus12(guideStatus)) {
                activity.unlockDramaDialog3.show(activity.dramaItem, unLockEpisode)
            } else if (UserUtil.isStatus2001(guideStatus)) {
                activity.unlockDramaDialog3.show(activity.dramaItem, unLockEpisode)
            } else {
                activity.unlockDramaDialog2.show(activity.dramaItem, unLockEpisode)
            }
        }
    }
}
