/*
 * Produces CurrentUserService by handing the OkHttpClient.Builder bound under the "authenticated"
 * qualifier to provideRetrofit and creating the service interface from the result.
 */
package app.di

import app.data.network.api.CurrentUserService
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object CurrentUserServiceDefinition : ScopeAndParameters<CurrentUserService> {

    override fun invoke(scope: Scope, params: ParametersHolder): CurrentUserService =
        provideRetrofit(scope.get<OkHttpClient.Builder>(named("authenticated"))).create(CurrentUserService::class.java)

}
