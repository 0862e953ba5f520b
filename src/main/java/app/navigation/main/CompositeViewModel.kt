/*
 * A view model that holds the current-user use case, InterviewsUseCase and a UserPreferencesHolder
 * privately, and declares no members.
 */
package app.navigation.main

import androidx.lifecycle.ViewModel
import app.domain.upload.GetCurrentUserUseCase
import app.domain.upload.InterviewsUseCase
import app.domain.upload.UserPreferencesHolder

class CompositeViewModel(
    private val currentUserRepo: GetCurrentUserUseCase,
    private val interviewRepo: InterviewsUseCase,
    private val authRepo: UserPreferencesHolder
) : ViewModel()
