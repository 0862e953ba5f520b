/*
 * Builds PreferencesUseCase around the PreferencesDataStore bound in the scope, passing that store
 * into the constructor slot named prefsRepo.
 */
package app.di

import app.data.source.local.PreferencesDataStore
import app.domain.upload.PreferencesUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PreferencesUseCaseDefinition : ScopeAndParameters<PreferencesUseCase> {

    override fun invoke(scope: Scope, params: ParametersHolder) = PreferencesUseCase(
        prefsRepo = scope.get<PreferencesDataStore>()
    )

}
