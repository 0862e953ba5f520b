/*
 * Builds UserContextHolder from the UserRepository and the container's Android context; the
 * context lookup fails unless one was declared at startup.
 */
package app.di

import app.domain.repository.UserRepository
import app.domain.upload.UserContextHolder
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserContextHolderDefinition : ScopeAndParameters<UserContextHolder> {

    override fun invoke(scope: Scope, params: ParametersHolder) = UserContextHolder(
        userRepository = scope.get<UserRepository>(),
        context = scope.androidContext()
    )
}
