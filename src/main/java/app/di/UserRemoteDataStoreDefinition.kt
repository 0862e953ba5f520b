/*
 * Builds UserRemoteDataStore from two services resolved by type alone, so the definitions bound
 * for those types decide which qualified client builder backs each service.
 */
package app.di

import app.data.network.api.CurrentUserService
import app.data.network.api.UsersLamaService
import app.data.source.remote.UserRemoteDataStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds UserRemoteDataStore from the default-client UsersLamaService and
 * the authenticated CurrentUserService.
 */
internal object UserRemoteDataStoreDefinition : ScopeAndParameters<UserRemoteDataStore> {

    override fun invoke(scope: Scope, params: ParametersHolder) = UserRemoteDataStore(
        usersLamaService = scope.get<UsersLamaService>(),
        currentUserService = scope.get<CurrentUserService>()
    )

}
