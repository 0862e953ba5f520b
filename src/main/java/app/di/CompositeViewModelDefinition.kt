/*
 * Wires CompositeViewModel from three scope lookups, two use cases and the preferences holder, so
 * each of those bindings must exist before the view model is requested.
 */
package app.di

import app.domain.upload.CurrentUserUseCase
import app.domain.upload.InterviewsUseCase
import app.domain.upload.UserPreferencesHolder
import app.navigation.main.CompositeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds CompositeViewModel; its authRepo slot takes UserPreferencesHolder
 * rather than a repository.
 */
internal object CompositeViewModelDefinition : ScopeAndParameters<CompositeViewModel> {

    /**
     * Each get resolves by type alone, with no qualifier.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = CompositeViewModel(
        currentUserRepo = scope.get<CurrentUserUseCase>(),
        interviewRepo = scope.get<InterviewsUseCase>(),
        authRepo = scope.get<UserPreferencesHolder>()
    )

}
