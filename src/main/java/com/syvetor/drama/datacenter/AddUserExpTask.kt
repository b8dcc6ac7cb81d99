package com.syvetor.drama.datacenter

/** Adds [addValue] experience to the user's current experience and keeps it with the level. */
class AddUserExpTask(private val addValue: Long, private val center: DataCenter) : (Long, Int) -> Unit {
    override fun invoke(exp: Long, level: Int) {
        center.saveUserProgress(exp + addValue, level)
    }
}
