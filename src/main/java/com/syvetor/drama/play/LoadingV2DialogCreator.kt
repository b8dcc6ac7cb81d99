/*
 * Each invocation creates a new LoadingV2Dialog for the play activity with the color_000000 color.
 */
package com.syvetor.drama.play

import androidx.core.content.ContextCompat
import com.syvetor.basis.base.dialog.LoadingV2Dialog
import com.syvetor.drama.R

class LoadingV2DialogCreator(val activity: DramaPlayActivity) : Function0<LoadingV2Dialog> {
    override fun invoke(): LoadingV2Dialog {
        var mApplyingRedPacketDialog = LoadingV2Dialog(
            activity, ContextCompat.getColor(
                activity, R.color.color_000000
            )
        )
        // Back presses cannot dismiss it, so its owner has to dismiss it in code.
        mApplyingRedPacketDialog.setCancelable(false)
        return mApplyingRedPacketDialog
    }
}
