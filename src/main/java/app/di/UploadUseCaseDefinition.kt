package app.di

import app.domain.repository.UserRepository
import app.domain.upload.UpdateUserUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * UpdateUserUseCase takes UserRepository as its profileRepo.
 */
internal object UploadUseCaseDefinition : ScopeAndParameters<UpdateUserUseCase> {

    override fun invoke(scope: Scope, params: ParametersHolder) = UpdateUserUseCase(
        profileRepo = scope.get<UserRepository>()
    )

}
