/*
 * Shows the fragment's new-user red pocket success dialog for the given first drama. It sets the
 * dialog's callbacks, then, once the main service is ready, shows the dialog and posts an EventBus
 * event 300 ms later.
 */
package com.syvetor.drama.main

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.util.UserUtil
import org.greenrobot.eventbus.EventBus
import unnamed.BackgroundExecutor2
import unnamed.DramaEventSubscriberD
import unnamed.DramaItem
import unnamed.DramaTracker
import unnamed.StringDecoder

class NewUserRedPocketSuccessCallback(
    private val fragment: DramaMainFragment,
    private val isCanWithdraw: Boolean
) : Function2<DramaItem, String, Unit> {
    override operator fun invoke(firstDrama: DramaItem, s: String) {
        // The callbacks are assigned before show() runs, so they are already in place when the
        // dialog appears.
        fragment.newUserRedPocketSuccessDialog.grantResultsCallback =
            { _, _ -> UserUtil.isWithdrawGuideTestGroup(StrongNetFirstDramaLambda(firstDrama)) }
        fragment.newUserRedPocketSuccessDialog.resultCallback =
            StrongNetWithdrawLambda(isCanWithdraw, firstDrama, fragment, s)
        ComponentManager.Companion.getInstance().getMainService().executeWhenReady {
            UserUtil.isWithdrawGuideTestGroup { inGroup ->
                if (inGroup) {
                    DramaTracker.trackEvent(
                        StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        ), firstDrama
                    )
                }
            }
            // This call sits outside the group-check callback, so the dialog is shown whether or
            // not the user is in the group.
            fragment.newUserRedPocketSuccessDialog.show()
            // The event is posted 300 ms after show() is called, not when the dialog closes.
            BackgroundExecutor2.postDelayed({
                EventBus.getDefault().post(DramaEventSubscriberD())
            }, 300)
        }
    }
}
