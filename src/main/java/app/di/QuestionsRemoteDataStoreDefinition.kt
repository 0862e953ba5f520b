/*
 * Supplies QuestionsRemoteDataStore with the QuestionsLamaService resolved from the scope,
 * ignoring caller parameters; resolution fails if that service is unbound.
 */
package app.di

import app.data.network.api.QuestionsLamaService
import app.data.source.remote.QuestionsRemoteDataStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object QuestionsRemoteDataStoreDefinition : ScopeAndParameters<QuestionsRemoteDataStore> {

    override fun invoke(scope: Scope, params: ParametersHolder) = QuestionsRemoteDataStore(
        questionsLamaService = scope.get<QuestionsLamaService>()
    )

}
