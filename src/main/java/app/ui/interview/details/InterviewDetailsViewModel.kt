/*
 * Loads one interview through GetInterviewUseCase when created and spreads it over LiveData fields
 * for data binding: title, host name, host avatar, a question-count text and the answered
 * questions; a failure posts its message on error.
 */
package app.ui.interview.details

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.domain.upload.GetInterviewUseCase
import app.utils.Result
import com.ab42.ama.data.network.model.Question
import kotlinx.coroutines.launch

/**
 * State of the interview details screen for the interview [interviewId]: title, host name, host
 * image URL and question count, and the answered questions.
 */
class InterviewDetailsViewModel(
    private val interviewId: Long,
    private val interviewUseCase: GetInterviewUseCase
) : ViewModel() {

    val interviewTitle = MutableLiveData<String>()

    val interviewHostName = MutableLiveData<String>()

    val interviewHostImageUrl = MutableLiveData<String>()

    val interviewQuestionCount = MutableLiveData<String>()

    val answeredQuestions = MutableLiveData<List<Question>>()

    val error = MutableLiveData<String>()

    /**
     * Runs once per view model instance, so the data survives configuration changes without a
     * reload.
     */
    init {
        viewModelScope.launch {
            when (val result = interviewUseCase(interviewId)) {
                is Result.Success -> with(result.data) {
                    interviewTitle.value = title
                    // A missing user leaves both name and avatar null.
                    interviewHostName.value = user?.fullName
                    interviewHostImageUrl.value = user?.avatar
                    // Counts all questions, answered or not; e.g. 5 questions with 2 answered
                    // shows "5 questions" while the list holds 2, and null questions gives "0
                    // questions".
                    interviewQuestionCount.value = "${questions.orEmpty().size} questions"
                    // Only questions with an answer are listed; null questions yields an empty
                    // list.
                    answeredQuestions.value = questions.orEmpty().filter { it.answer != null }
                }
                is Result.Failure -> error.value = result.exception.message
            }
        }
    }
}
