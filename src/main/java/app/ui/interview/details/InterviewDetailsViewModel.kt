package app.ui.interview.details

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.domain.upload.GetInterviewUseCase

/**
 * State of the interview details screen for the interview [interviewId]: title, host name, host
 * image URL and question count.
 */
class InterviewDetailsViewModel(
    private val interviewId: Long,
    private val interviewUseCase: GetInterviewUseCase
) : ViewModel() {

    val interviewTitle = MutableLiveData<String>()

    val interviewHostName = MutableLiveData<String>()

    val interviewHostImageUrl = MutableLiveData<String>()

    val interviewQuestionCount = MutableLiveData<String>()
}
