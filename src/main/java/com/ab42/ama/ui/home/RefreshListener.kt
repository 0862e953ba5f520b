package com.ab42.ama.ui.home

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * Reloads the interviews from the first page when the home list is pulled down; the callback
 * handed back through the view model's refresh stops the spinner.
 */
class RefreshListener(private val fragment: HomeFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        // The view is looked up once here, and the callback below reuses it.
        val swipeRefresh = fragment.requireView().findViewById<SwipeRefreshLayout>(com.ab42.ama.R.id.swipeRefreshInterviews)
        // stop = true hides the spinner and stop = false keeps it showing.
        fragment.viewModel.loadInterviews { stop -> swipeRefresh.isRefreshing = !stop }
    }
}
