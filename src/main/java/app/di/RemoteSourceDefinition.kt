/*
 * Creates RemoteSourceViewModel from the RemoteUseCase resolved from the scope; despite the
 * object's name, it produces that view model, not a source.
 */
package app.di

import app.domain.upload.RemoteUseCase
import app.navigation.main.remote.source.RemoteSourceViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RemoteSourceDefinition : ScopeAndParameters<RemoteSourceViewModel> {

    override fun invoke(scope: Scope, params: ParametersHolder) = RemoteSourceViewModel(
        remoteUseCase = scope.get<RemoteUseCase>()
    )

}
