package com.ab42.ama.ui.home

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * Reloads the interviews when the home list is pulled down.
 */
class RefreshListener(private val fragment: HomeFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.viewModel.loadInterviews()
    }
}
