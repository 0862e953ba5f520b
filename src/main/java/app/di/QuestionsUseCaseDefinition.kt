/*
 * Builds QuestionsUseCase on the QuestionsRepository type resolved from the scope, so it uses
 * whichever implementation is bound to that type.
 */
package app.di

import app.domain.repository.QuestionsRepository
import app.domain.upload.QuestionsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object QuestionsUseCaseDefinition : ScopeAndParameters<QuestionsUseCase> {

    override fun invoke(scope: Scope, params: ParametersHolder) = QuestionsUseCase(
        questionsRepo = scope.get<QuestionsRepository>()
    )

}
