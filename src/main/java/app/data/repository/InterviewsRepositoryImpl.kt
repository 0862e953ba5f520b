/*
 * Replaces the locally stored interviews with a fresh first batch from the remote store and
 * reports progress through a LiveData of network states. refresh posts loading at once, then a
 * background coroutine fetches up to 50 interviews from offset 0. On success it clears the local
 * store and inserts the batch; on failure it posts the exception message.
 */
package app.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.data.source.local.UserInterviewsLocalDataStore
import app.data.source.remote.InterviewsRemoteDataStore
import app.domain.repository.InterviewsRepository
import app.domain.repository.NetworkState
import app.utils.Result
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class InterviewsRepositoryImpl(
    private val interviewsRemoteDataStore: InterviewsRemoteDataStore,
    private val userInterviewsLocalDataStore: UserInterviewsLocalDataStore
) : InterviewsRepository {

    val remoteDataStore get() = interviewsRemoteDataStore

    val localDataStore get() = userInterviewsLocalDataStore

    fun refresh(): LiveData<NetworkState> {
        val networkState = MutableLiveData<NetworkState>()
        networkState.postValue(NetworkState.loading())
        GlobalScope.launch {
            when (val result = interviewsRemoteDataStore.getInterviews(0, 50)) {
                is Result.Success -> {
                    // Clearing before the insert leaves the local store holding only this batch,
                    // while a failed fetch leaves the old data as it was.
                    userInterviewsLocalDataStore.clear()
                    userInterviewsLocalDataStore.insert(result.data)
                    networkState.postValue(NetworkState.success())
                }
                is Result.Failure -> {
                    val message = result.exception.message ?: "unknown error"
                    networkState.postValue(NetworkState.error(message))
                }
            }
        }
        return networkState
    }
}
