package com.syvetor.drama.router

import com.syvetor.drama.permission.DramaCheckPermissionActivity
import unnamed.PermissionCallback

/** Tells the main activity how the permission request ended: granted, or cancelled when refused. */
class PermissionResultCallback(private val callback: PermissionCallback?) : DramaCheckPermissionActivity.PermissionCallback {
    override fun onAllowed() {
        callback?.onGranted()
    }

    override fun onRejected() {
        callback?.cancel()
    }
}
