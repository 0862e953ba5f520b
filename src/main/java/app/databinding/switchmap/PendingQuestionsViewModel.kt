package app.databinding.switchmap

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.toLiveData
import app.data.db.entity.PendingQuestion
import app.data.db.entity.UserInterview
import app.data.db.tasks.QuestionDao
import app.data.repository.InterviewsRepositoryImpl
import app.data.repository.RefreshLiveDataMapperAlt
import app.data.repository.UserInterviewsBoundaryCallback
import app.domain.repository.Listing
import app.domain.repository.NetworkState
import app.domain.upload.GetUserInterviewsUseCase
import app.domain.upload.RetryUploadAnswerUseCase
import kotlinx.coroutines.launch

class PendingQuestionsViewModel
    (
    private val getUserInterviewsUseCase: GetUserInterviewsUseCase,
    private val retryUploadAnswerUseCase: RetryUploadAnswerUseCase
) :
    ViewModel() {

    private val loadUserInterviews = MutableLiveData<Unit>()

    // Each value posted to loadUserInterviews builds a fresh Listing with its own boundary
    // callback and refresh trigger; init posts exactly one.
    private val listing = Transformations.map(loadUserInterviews) {
        val repository = getUserInterviewsUseCase.repository as InterviewsRepositoryImpl
        val remoteInterviewsDatasource = repository.remoteDataStore
        val localInterviewsDatasource = repository.localDataStore
        // create a boundary callback which will observe when the user reaches to the edges of
        // the list and update the database with extra data.
        val boundaryCallback =
            UserInterviewsBoundaryCallback<UserInterview>(
                remoteInterviewsDatasource,
                localInterviewsDatasource,
                50
            )

        // we are using a mutable live data to trigger refresh requests which eventually calls
        // refresh method and gets a new live data. Each refresh request by the user becomes a newly
        // dispatched data in refreshTrigger
        val refreshTrigger = MutableLiveData<Unit>()
        // Each refresh() value re-runs the mapper, giving a new refresh state LiveData for this
        // Listing.
        val refreshState = Transformations.switchMap(refreshTrigger, RefreshLiveDataMapperAlt<Unit, LiveData<NetworkState>>(repository))

        // Pages come from the local database; the boundary callback fills it from the remote store
        // when the list edges are reached.
        val dao = localInterviewsDatasource.database.userInterviewsDao()
        // We use toLiveData Kotlin extension function here, you could also use LivePagedListBuilder
        val livePagedList = dao.interviewsWithUnansweredQuestions()
            .map { localInterviewsDatasource.toUserInterview(it) }
            .toLiveData(
                pageSize = 50,
                boundaryCallback = boundaryCallback
            )

        Listing(
            pagedList = livePagedList,
            networkState = boundaryCallback.networkState,
            refreshState = refreshState,
            refresh = {
                refreshTrigger.value = null
            },
            retry = {
                boundaryCallback.fetchUserInterviews(boundaryCallback.currentOffset)
            }
        )
    }

    // These follow whichever Listing is current, so views keep observing the same LiveData after a
    // reload.
    val interviews = Transformations.switchMap(listing, InterviewsSelector())
    val networkState = Transformations.switchMap(listing, StateSelector(0))
    val refreshState = Transformations.switchMap(listing, StateSelector(1))

    init {
        loadUserInterviews.value = Unit
    }

    fun retryUpload(pendingQuestion: PendingQuestion) {
        viewModelScope.launch {
            retryUploadAnswerUseCase(pendingQuestion)
        }
    }

    /**
     * Refreshes the list.
     */
    fun refresh() {
        // Does nothing until the first Listing has been built.
        listing.value?.refresh?.invoke()
    }

    /**
     * Retries any failed requests.
     */
    fun retry() {
        listing.value?.retry?.invoke()
    }
}

private fun QuestionDao.interviewsWithUnansweredQuestions() = getInterviewsWithUnansweredQuestions()
