/*
 * Produces QuestionsLamaService by handing the "authenticated" OkHttpClient.Builder to
 * provideRetrofit and creating the interface from the result; other parameters are ignored.
 */
package app.di

import app.data.network.api.QuestionsLamaService
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object QuestionsServiceDefinition : ScopeAndParameters<QuestionsLamaService> {

    override fun invoke(scope: Scope, params: ParametersHolder): QuestionsLamaService =
        provideRetrofit(scope.get<OkHttpClient.Builder>(named("authenticated"))).create(QuestionsLamaService::class.java)

}
