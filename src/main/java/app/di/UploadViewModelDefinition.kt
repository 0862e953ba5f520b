package app.di

import app.domain.upload.UpdateUserUseCase
import app.ui.profile.PhotoViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds PhotoViewModel from the UpdateUserUseCase in scope; parameters are not read.
 */
internal object UploadViewModelDefinition : ScopeAndParameters<PhotoViewModel> {

    override fun invoke(scope: Scope, params: ParametersHolder) = PhotoViewModel(
        useCase = scope.get<UpdateUserUseCase>()
    )

}
