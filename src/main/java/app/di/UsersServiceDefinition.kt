/*
 * Produces UsersLamaService through provideRetrofit and create; unlike the other service
 * definitions here, which take the "authenticated" builder, it uses the OkHttpClient.Builder
 * qualified "default".
 */
package app.di

import app.data.network.api.UsersLamaService
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object UsersServiceDefinition : ScopeAndParameters<UsersLamaService> {

    override fun invoke(scope: Scope, params: ParametersHolder): UsersLamaService =
        provideRetrofit(scope.get<OkHttpClient.Builder>(named("default"))).create(UsersLamaService::class.java)

}
