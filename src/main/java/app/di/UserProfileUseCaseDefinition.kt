/*
 * Builds UserProfileUseCase, passing the UserRepository resolved from the scope into the
 * constructor slot named authRepo.
 */
package app.di

import app.domain.repository.UserRepository
import app.domain.upload.UserProfileUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserProfileUseCaseDefinition : ScopeAndParameters<UserProfileUseCase> {

    override fun invoke(scope: Scope, params: ParametersHolder) = UserProfileUseCase(
        authRepo = scope.get<UserRepository>()
    )

}
