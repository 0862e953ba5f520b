/*
 * Fills the my-profile state when created: the current user's avatar, name and e-mail come
 * straight from GetCurrentUserUseCase, then the interviews are fetched from
 * InterviewsRemoteDataStore. loadInterviews is also the entry point for pull-to-refresh, and
 * toggles isLoading around each request.
 */
package app.ui.profile.me

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.source.remote.InterviewsRemoteDataStore
import app.domain.upload.GetCurrentUserUseCase
import app.utils.Result
import com.ab42.ama.data.network.model.Interview
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * State of the my-profile screen: the user's avatar URL, name and e-mail, and the user's
 * interviews.
 */
class MyProfileViewModel : ViewModel(), KoinComponent {

    /**
     * Resolved lazily through Koin; both are first used in the init block below.
     */
    private val getCurrentUserUseCase: GetCurrentUserUseCase by inject()

    /**
     * The interviews come from the remote store directly, not from a repository.
     */
    private val interviewsRemoteDataStore: InterviewsRemoteDataStore by inject()

    val avatar = MutableLiveData<String>()

    val name = MutableLiveData<String>()

    val email = MutableLiveData<String>()

    val interviews = MutableLiveData<List<Interview>>()

    val isLoading = MutableLiveData<Boolean>()

    val error = MutableLiveData<String>()

    /**
     * The user lookup is called without a coroutine. Anything other than Success, or null data,
     * leaves avatar, name and e-mail unset.
     */
    init {
        (getCurrentUserUseCase() as? Result.Success)?.data?.let { user ->
            avatar.value = user.avatar
            name.value = user.fullName
            email.value = user.email
        }
        // Started in the constructor, so the first load runs before any view observes.
        loadInterviews()
    }

    /**
     * Callable again from the screen; each call starts its own coroutine, so overlapping refreshes
     * can finish in any order.
     */
    fun loadInterviews() {
        // Set before launching, so the spinner shows at once.
        isLoading.value = true
        viewModelScope.launch {
            // The arguments are fixed at 0 and 50, so a refresh repeats the same request and
            // replaces the list instead of appending. A failure keeps the previous list.
            when (val result = interviewsRemoteDataStore.getInterviews(0, 50)) {
                is Result.Success -> interviews.value = result.data
                is Result.Failure -> error.value = result.exception.message
            }
            // Cleared after both outcomes, so the spinner stops after a failure too.
            isLoading.value = false
        }
    }
}
