/*
 * Rejects a question through RejectQuestionUseCase, asks the interviews repository to refresh on
 * success, and then posts the result on declined as a new Event. No Loading state is posted,
 * unlike the auth screens.
 */
package app.ui.decline

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.repository.InterviewsRepositoryImpl
import app.domain.repository.InterviewsRepository
import app.domain.upload.RejectQuestionUseCase
import app.ui.utils.Event
import app.utils.Result
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Rejects a question on the backend; once it is gone there, the stored interviews are reloaded so
 * the question leaves the pending list.
 */
class DeclineQuestionViewModel : ViewModel(), KoinComponent {

    /**
     * Both dependencies are resolved lazily through Koin on the first decline.
     */
    private val rejectQuestionUseCase: RejectQuestionUseCase by inject()
    private val interviewsRepository: InterviewsRepository by inject()

    private val _declined = MutableLiveData<Event<Result<Unit>>>()
    val declined: LiveData<Event<Result<Unit>>> = _declined

    /**
     * Each call starts its own coroutine, so repeated clicks send repeated rejections.
     */
    fun decline(questionId: Long, interviewId: Long) {
        viewModelScope.launch {
            val result = rejectQuestionUseCase(questionId, interviewId)
            // The cast requires the Koin binding for InterviewsRepository to be
            // InterviewsRepositoryImpl; any other binding throws ClassCastException here. On
            // failure nothing is refreshed.
            if (result is Result.Success) (interviewsRepository as InterviewsRepositoryImpl).refresh()
            // Posted after refresh is called, so observers see Success only once the reload has
            // been requested.
            _declined.value = Event(result)
        }
    }
}
