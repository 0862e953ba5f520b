/*
 * Mirrors the loading flag on the home screen's swipe-refresh spinner, where a null value hides
 * it. The fragment must have a view when this runs.
 */
package com.ab42.ama.ui.home

import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ab42.ama.R

/**
 * Shows the refresh indicator while the interviews load.
 */
class LoadingObserver(private val fragment: HomeFragment) : Observer<Boolean?> {
    override fun onChanged(loading: Boolean?) {
        fragment.requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshInterviews).isRefreshing =
            loading == true
    }
}
