/*
 * Loads an interview's answers once into LiveData for the player, or puts the failure message into
 * error.
 */
package app.navigation.videos

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.domain.upload.GetInterviewUseCase
import app.utils.Result
import com.ab42.ama.data.network.model.Answer
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * View model of the answers video player screen: the answers of one interview.
 */
class VideosViewModel : ViewModel(), KoinComponent {

    private val interviewUseCase: GetInterviewUseCase by inject()

    val answers = MutableLiveData<List<Answer>>()

    val error = MutableLiveData<String>()

    fun loadAnswers(interviewId: Long) {
        // The load is skipped only after answers have arrived; a second call while the first
        // request runs starts another request.
        if (answers.value != null) return
        viewModelScope.launch {
            // Questions without an answer are dropped, and a null question list gives an empty
            // list.
            when (val result = interviewUseCase(interviewId)) {
                is Result.Success -> answers.value = result.data.questions.orEmpty().mapNotNull { it.answer }
                is Result.Failure -> error.value = result.exception.message
            }
        }
    }
}
