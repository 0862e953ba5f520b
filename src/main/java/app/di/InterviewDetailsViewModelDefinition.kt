/*
 * Creates a fresh InterviewDetailsViewModel on each request, pairing the caller's interview id
 * with the InterviewUseCase resolved from the scope.
 */
package app.di

import app.domain.upload.InterviewUseCase
import app.navigation.main.interview.InterviewDetailsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds InterviewDetailsViewModel and needs the interview id as the first
 * parameter.
 */
internal object InterviewDetailsViewModelDefinition : ScopeAndParameters<InterviewDetailsViewModel> {

    override fun invoke(scope: Scope, params: ParametersHolder): InterviewDetailsViewModel {
        // Reading the value as Number and calling toLong accepts an Int or a Long alike, so 42
        // becomes 42L.
        val interviewId = params.component1<Number>().toLong()

        return InterviewDetailsViewModel(
            interviewId = interviewId,
            interviewUseCase = scope.get<InterviewUseCase>()
        )
    }
}
