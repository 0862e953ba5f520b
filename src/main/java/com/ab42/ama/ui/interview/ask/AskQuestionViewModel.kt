/*
 * Sends the question text for one interview through CreateCustomQuestionUseCase. Progress is
 * reported via isSending, success via questionSending and failures via error.
 */
package com.ab42.ama.ui.interview.ask

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.domain.upload.CreateCustomQuestionUseCase
import app.utils.Result
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Holds the question typed for the interview [interviewId] and signals when it has been sent.
 */
class AskQuestionViewModel(private val interviewId: Long) : ViewModel(), KoinComponent {

    private val createCustomQuestionUseCase: CreateCustomQuestionUseCase by inject()

    val question = MutableLiveData<String>()

    /**
     * Emits Unit once for each successful send.
     */
    val questionSending = MutableLiveData<Unit>()

    val isSending = MutableLiveData<Boolean>()

    val error = MutableLiveData<String>()

    fun onAskClicked() {
        val text = question.value?.trim()
        // The text is trimmed first, so "   " counts as empty and sets the error without sending a
        // request.
        if (text.isNullOrEmpty()) {
            error.value = "The question is empty"
            return
        }
        isSending.value = true
        viewModelScope.launch {
            when (val result = createCustomQuestionUseCase(interviewId, text)) {
                is Result.Success -> questionSending.value = Unit
                is Result.Failure -> error.value = result.exception.message
            }
            // Reset after either result; a Loading result changes nothing except this flag.
            isSending.value = false
        }
    }
}
