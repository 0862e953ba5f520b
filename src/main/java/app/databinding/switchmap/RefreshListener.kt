package app.databinding.switchmap

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * A swipe gesture asks the view model to refresh. The spinner state comes from the network state
 * observer.
 */
class RefreshListener(private val fragment: PendingQuestionsFragment) : SwipeRefreshLayout.OnRefreshListener {
   override fun onRefresh() {
       fragment.viewModel.refresh()
   }
}
