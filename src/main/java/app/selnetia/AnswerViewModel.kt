/*
 * Collects a question id, an interview id and a recorded video path, then saves the answer and
 * signals the screen to open the pending questions. The current user's email and maximum video
 * length are read once, at construction. setup and setVideoPath must both be called before save,
 * which does nothing while any of the three values is null.
 */
package app.selnetia

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.context.Analytics
import app.utils.Result
import app.domain.upload.GetCurrentUserUseCase
import app.domain.upload.SaveAnswerUseCase
import app.ui.utils.Event
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.launch

class AnswerViewModel
    (
    private val saveAnswerUseCase: SaveAnswerUseCase,
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
    private val analytics: Analytics
) :
    ViewModel() {
    private val _openPendingQuestions = MutableLiveData<Event<Unit>>()
    val openPendingQuestions: LiveData<Event<Unit>> = _openPendingQuestions

    private val _videoLength = MutableLiveData<Long>()
    val videoLength: LiveData<Long> = _videoLength

    private var questionId: Long? = null
    private var interviewId: Long? = null
    private var videoPath: String? = null
    private var userEmail: String? = null

    // If the user lookup does not succeed, videoLength stays unset and the analytics event reports
    // the fallback email text.
    init {
        val currentUser = getCurrentUserUseCase()
        if (currentUser is Result.Success) {
            userEmail = currentUser.data.email
            _videoLength.value = currentUser.data.maxVideoLength
        }
    }

    fun setup(questionId: Long, interviewId: Long) {
        this.questionId = questionId
        this.interviewId = interviewId
    }

    fun setVideoPath(value: String) {
        this.videoPath = value
    }

    fun save() {
        // The coroutine works on the values read here, not on later changes
        val questionId = questionId
        val interviewId = interviewId
        val videoPath = videoPath
        if (questionId != null && interviewId != null && videoPath != null) {
            val analyticsBundle = Bundle()
            analyticsBundle.putLong("question_id", questionId)
            analyticsBundle.putLong("interview_id", interviewId)
            analyticsBundle.putString("user_email", userEmail ?: "no email provided")
            // The analytics event is logged before the save starts, so it is recorded even if
            // saving later fails.
            FirebaseAnalytics.getInstance(analytics.context).logEvent("lama_question_answered", analyticsBundle)
            // The navigation event is posted only after saveAnswerUseCase returns; if the call
            // throws, the coroutine ends and no event is sent.
            viewModelScope.launch {
                saveAnswerUseCase(questionId, interviewId, videoPath)
                _openPendingQuestions.value = Event(Unit)
            }
        }
    }
}
