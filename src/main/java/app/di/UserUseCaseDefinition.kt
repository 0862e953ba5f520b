/*
 * Builds UserUseCase on the UserRepository resolved from the scope, passing it as userRepo; caller
 * parameters are ignored.
 */
package app.di

import app.domain.repository.UserRepository
import app.domain.upload.UserUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserUseCaseDefinition : ScopeAndParameters<UserUseCase> {

    override fun invoke(scope: Scope, params: ParametersHolder) = UserUseCase(
        userRepo = scope.get<UserRepository>()
    )

}
