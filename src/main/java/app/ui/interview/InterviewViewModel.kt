package app.ui.interview

import androidx.lifecycle.ViewModel
import app.domain.upload.GetIndustriesUseCase

/**
 * View model of the topics screen; holds the use case that loads the industries' tags.
 */
class InterviewViewModel(
    private val tagsUseCase: GetIndustriesUseCase
) : ViewModel()
