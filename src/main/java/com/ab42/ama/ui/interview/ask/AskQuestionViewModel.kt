package com.ab42.ama.ui.interview.ask

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Holds the question typed for the interview [interviewId] and signals when it has been sent.
 */
class AskQuestionViewModel(private val interviewId: Long) : ViewModel() {

    val question = MutableLiveData<String>()

    val questionSending = MutableLiveData<Unit>()

    fun onAskClicked() {
    }
}
