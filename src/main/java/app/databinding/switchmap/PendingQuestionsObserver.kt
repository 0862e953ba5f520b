package app.databinding.switchmap

import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.databinding.ViewIds
import com.ab42.ama.util.network.NetworkState

/**
 * Shows the refresh spinner only while loading. Any other state, including null, hides it.
 */
class PendingQuestionsObserver(private val fragment: PendingQuestionsFragment) : Observer<NetworkState> {
    override fun onChanged(networkState: NetworkState?) {
        // requireView throws if this runs while the fragment has no view.
        val swipeRefresh = fragment.requireView().findViewById<SwipeRefreshLayout>(ViewIds.swipeRefreshPendingQuestions)
        swipeRefresh.isRefreshing = networkState == NetworkState.LOADING
    }
}
