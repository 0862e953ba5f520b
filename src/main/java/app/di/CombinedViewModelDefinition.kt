package app.di

import app.network.api.UserApi
import app.network.api.AuthApi
import app.data.source.remote.UserRemoteDataStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Despite the name, this builds UserRemoteDataStore from the default-client AuthApi and
 * the authenticated UserApi.
 */
internal object CombinedViewModelDefinition : ScopeAndParameters<UserRemoteDataStore> {

    override fun invoke(scope: Scope, params: ParametersHolder) = UserRemoteDataStore(
        usersLamaService = scope.get<AuthApi>(),
        currentUserService = scope.get<UserApi>()
    )

}
