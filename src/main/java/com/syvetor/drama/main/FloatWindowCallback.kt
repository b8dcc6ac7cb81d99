package com.syvetor.drama.main

/** The H5 float window belongs to the lottery-and-level-withdraw operate mode (4). */
class FloatWindowCallback(private val callback: (Boolean) -> Unit) : (Int) -> Unit {
    override fun invoke(operateMode: Int) {
        callback(operateMode == 4)
    }
}
