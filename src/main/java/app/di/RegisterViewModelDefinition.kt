/*
 * Builds RegisterViewModel, filling its authRepo slot with the UserRepositoryHolderAlt from the
 * scope rather than with a UserRepository directly.
 */
package app.di

import app.domain.upload.UserRepositoryHolderAlt
import app.navigation.account.register.RegisterViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RegisterViewModelDefinition : ScopeAndParameters<RegisterViewModel> {

    override fun invoke(scope: Scope, params: ParametersHolder) = RegisterViewModel(
        authRepo = scope.get<UserRepositoryHolderAlt>()
    )

}
