package com.syvetor.drama.datacenter

/** Result callback of the user component's requests. */
abstract class ICallback<T> {
    abstract fun onSuccess(info: T)
    abstract fun onFailure(error: RuntimeException?)
}
