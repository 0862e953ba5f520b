package app.di

import app.network.api.InterviewApi
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Retrofit service on the "authenticated" builder; renaming that qualifier breaks resolution here
 * at runtime.
 */
internal object InterviewsServiceDefinition : ScopeAndParameters<InterviewApi> {

    override fun invoke(scope: Scope, params: ParametersHolder): InterviewApi =
        provideRetrofit(scope.get<OkHttpClient.Builder>(named("authenticated"))).create(InterviewApi::class.java)

}
