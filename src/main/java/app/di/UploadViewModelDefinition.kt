/*
 * Creates UploadViewModel from the UploadUseCase in the scope, so an UploadUseCase binding must be
 * resolvable whenever this view model is requested.
 */
package app.di

import app.domain.upload.UploadUseCase
import app.navigation.account.upload.UploadViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UploadViewModelDefinition : ScopeAndParameters<UploadViewModel> {

    override fun invoke(scope: Scope, params: ParametersHolder) = UploadViewModel(
        useCase = scope.get<UploadUseCase>()
    )

}
