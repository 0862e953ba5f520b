package com.ab42.ama.ui.home

import android.widget.Toast
import androidx.lifecycle.Observer
import util.ext.showMessage

/**
 * Shows each error message of the home screen.
 */
class ErrorObserver(private val fragment: HomeFragment) : Observer<String?> {
    /**
     * Null messages are skipped, so clearing the error shows nothing.
     */
    override fun onChanged(message: String?) {
        message?.let { fragment.showMessage(it, Toast.LENGTH_LONG) }
    }
}
