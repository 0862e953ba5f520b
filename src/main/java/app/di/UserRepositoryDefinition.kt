package app.di

import app.data.repository.UserRepositoryImpl
import app.data.source.local.LocalDataStore
import app.data.source.local.PreferencesDataStore
import app.data.source.remote.UserRemoteDataStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds UserRepositoryImpl from the remote user store, the local store and
 * the preferences store; all three must be bound.
 */
internal object UserRepositoryDefinition : ScopeAndParameters<UserRepositoryImpl> {

    /**
     * LocalDataStore is UserLocalDataStore under another name, so that binding serves it; params
     * are not used.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = UserRepositoryImpl(
        userRemoteDataStore = scope.get<UserRemoteDataStore>(),
        userLocalDataStore = scope.get<LocalDataStore>(),
        preferencesDataStore = scope.get<PreferencesDataStore>()
    )

}
