package com.ab42.ama.ui.common

import androidx.lifecycle.Observer

/**
 * Observer that hands every value, null included, to [callback].
 */
class CallbackObserver<T>(private val callback: (T?) -> Unit) : Observer<T> {
    /**
     * Null values reach the callback too, whatever T's nullability.
     */
    override fun onChanged(value: T?) = callback(value)
}
