/*
 * Produces InterviewsLamaService by passing the OkHttpClient.Builder qualified as "authenticated"
 * to provideRetrofit and creating the interface from what it returns; parameters are unused.
 */
package app.di

import app.data.network.api.InterviewsLamaService
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object InterviewsServiceDefinition : ScopeAndParameters<InterviewsLamaService> {

    override fun invoke(scope: Scope, params: ParametersHolder): InterviewsLamaService =
        provideRetrofit(scope.get<OkHttpClient.Builder>(named("authenticated"))).create(InterviewsLamaService::class.java)

}
