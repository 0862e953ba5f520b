/*
 * Supplies a CombinedUseCase to the container, resolving both its user and interview repositories
 * from the same scope each time the definition runs.
 */
package app.di

import app.domain.repository.InterviewsRepository
import app.domain.repository.UserRepository
import app.domain.upload.CombinedUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CombinedUseCaseDefinition : ScopeAndParameters<CombinedUseCase> {

    override fun invoke(scope: Scope, params: ParametersHolder) = CombinedUseCase(
        userRepo = scope.get<UserRepository>(),
        interviewRepo = scope.get<InterviewsRepository>()
    )

}
