package app.di

import app.domain.upload.GetIndustriesUseCase
import app.ui.interview.InterviewViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the tags-screen InterviewViewModel from TagsUseCase alone.
 */
internal object InterviewViewModelDefinition : ScopeAndParameters<InterviewViewModel> {

    override fun invoke(scope: Scope, params: ParametersHolder) = InterviewViewModel(
        tagsUseCase = scope.get<GetIndustriesUseCase>(),
    )

}
