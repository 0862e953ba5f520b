/*
 * Chooses one of a Listing's two state LiveData by a fixed index, for use as a switchMap function.
 */
package app.databinding.switchmap

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import app.data.db.entity.UserInterview
import app.domain.repository.Listing
import app.domain.repository.NetworkState

class StateSelector(private val index: Int) : Function<Listing<UserInterview>, LiveData<NetworkState>> {

    override fun apply(input: Listing<UserInterview>): LiveData<NetworkState> {
        // Index 0 gives networkState and 1 gives refreshState; any other index throws when
        // applied.
        return when (index) {
            0 -> input.networkState
            1 -> input.refreshState
            else -> throw NullPointerException()
        }
    }
}
