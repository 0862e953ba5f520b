/*
 * Builds UploadUseCase on the UserRepository resolved from the scope, passing it into the
 * constructor slot named profileRepo.
 */
package app.di

import app.domain.repository.UserRepository
import app.domain.upload.UploadUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UploadUseCaseDefinition : ScopeAndParameters<UploadUseCase> {

    override fun invoke(scope: Scope, params: ParametersHolder) = UploadUseCase(
        profileRepo = scope.get<UserRepository>()
    )

}
