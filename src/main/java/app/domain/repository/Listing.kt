package app.domain.repository

import androidx.lifecycle.LiveData
import androidx.paging.PagedList

/**
 * What a paged list screen observes and the calls it makes on it.
 */
data class Listing<T>(
    val pagedList: LiveData<PagedList<T>>,
    val networkState: LiveData<NetworkState>,
    val refreshState: LiveData<NetworkState>,
    val refresh: () -> Unit,
    val retry: () -> Unit
)
