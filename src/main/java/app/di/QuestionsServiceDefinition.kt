package app.di

import app.network.api.QuestionApi
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Questions service shares the "authenticated" builder with the interviews, tags and current-user
 * services.
 */
internal object QuestionsServiceDefinition : ScopeAndParameters<QuestionApi> {

    override fun invoke(scope: Scope, params: ParametersHolder): QuestionApi =
        provideRetrofit(scope.get<OkHttpClient.Builder>(named("authenticated"))).create(QuestionApi::class.java)

}
