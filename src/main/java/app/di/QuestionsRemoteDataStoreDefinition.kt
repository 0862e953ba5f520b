package app.di

import app.network.api.QuestionApi
import app.data.source.remote.QuestionsRemoteDataStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds QuestionsRemoteDataStore over QuestionApi, which is made with the authenticated
 * builder.
 */
internal object QuestionsRemoteDataStoreDefinition : ScopeAndParameters<QuestionsRemoteDataStore> {

    override fun invoke(scope: Scope, params: ParametersHolder) = QuestionsRemoteDataStore(
        questionsLamaService = scope.get<QuestionApi>()
    )

}
