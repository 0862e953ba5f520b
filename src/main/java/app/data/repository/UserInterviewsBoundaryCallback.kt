/*
 * Loads interviews page by page from the remote store into the local store as a paged list reaches
 * its boundaries. Paging calls onZeroItemsLoaded for an empty list, which resets the offset to 0,
 * and onItemAtEndLoaded when the last item is shown. Both go through fetchUserInterviews, which
 * drops a call while a request runs or after a short page has been seen. Progress for each fetch
 * is posted to networkState.
 */
package app.data.repository

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedList
import app.data.source.local.UserInterviewsLocalDataStore
import app.data.source.remote.InterviewsRemoteDataStore
import app.domain.repository.NetworkState
import app.utils.Result
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class UserInterviewsBoundaryCallback<T : Any>(
    private val interviewsRemoteDataStore: InterviewsRemoteDataStore,
    private val userInterviewsLocalDataStore: UserInterviewsLocalDataStore,
    private val pageSize: Int
) : PagedList.BoundaryCallback<T>() {

    // Written by the fetch coroutine and read on the main thread, so every write is seen there.
    @Volatile
    var currentOffset: Int = 0
    @Volatile
    private var isRequestInProgress: Boolean = false
    @Volatile
    private var allPagesGrabbed = false
    val networkState = MutableLiveData<NetworkState>()

    override fun onItemAtEndLoaded(itemAtEnd: T) {
        super.onItemAtEndLoaded(itemAtEnd)
        // currentOffset grows by pageSize after each successful page, so with pageSize 20 the
        // successive fetches start at offsets 0, 20 and 40.
        fetchUserInterviews(currentOffset)
    }

    override fun onZeroItemsLoaded() {
        super.onZeroItemsLoaded()
        currentOffset = 0
        fetchUserInterviews(currentOffset)
    }

   fun fetchUserInterviews(offset: Int) {
        if (isRequestInProgress) return
        if (allPagesGrabbed) return
        isRequestInProgress = true
       networkState.postValue(NetworkState.loading())
        GlobalScope.launch {
            when (val result = interviewsRemoteDataStore.getInterviews(offset, pageSize)) {
                is Result.Success -> {
                    // A short or empty page means there is nothing more to fetch
                    if (result.data.isEmpty() || result.data.size < pageSize) {
                        allPagesGrabbed = true
                    }
                    networkState.postValue(NetworkState.success())
                    // The offset moves only on success, so a failed page is fetched again at the
                    // same offset on the next end-of-list call.
                    currentOffset += pageSize
                    userInterviewsLocalDataStore.insert(result.data)
                }
                is Result.Failure -> {
                    val message = result.exception.message ?: "unknown error"
                    networkState.postValue(NetworkState.error(message))
                }
            }
            // Cleared after both outcomes, so the next boundary call can start another fetch.
            isRequestInProgress = false
        }
    }
}
