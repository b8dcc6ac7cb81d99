package com.syvetor.drama.datacenter

/** A user without a user mode may take the weak-network offer only when not a member. */
class WeakNoYipMembershipCheck(private val callback: (Boolean) -> Unit) : (Boolean) -> Unit {
    override fun invoke(isMember: Boolean) {
        callback(!isMember)
    }
}
