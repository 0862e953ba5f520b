/*
 * Builds InterviewViewModel from the TagsUseCase in the scope; its only dependency is that use
 * case, and it takes no parameters from the caller.
 */
package app.di

import app.domain.upload.TagsUseCase
import app.navigation.main.interview.tags.InterviewViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object InterviewViewModelDefinition : ScopeAndParameters<InterviewViewModel> {

    override fun invoke(scope: Scope, params: ParametersHolder) = InterviewViewModel(
        tagsUseCase = scope.get<TagsUseCase>(),
    )

}
