/*
 * Wraps the UserRepository from the scope in UserRepositoryHolderAlt, which
 * RegisterViewModelDefinition then resolves for the view model's authRepo slot.
 */
package app.di

import app.domain.repository.UserRepository
import app.domain.upload.UserRepositoryHolderAlt
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserRepositoryHolderAltDefinition : ScopeAndParameters<UserRepositoryHolderAlt> {

    override fun invoke(scope: Scope, params: ParametersHolder) = UserRepositoryHolderAlt(
        userRepository = scope.get<UserRepository>()
    )

}
