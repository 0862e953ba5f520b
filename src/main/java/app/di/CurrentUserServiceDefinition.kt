package app.di

import app.network.api.UserApi
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Uses the "authenticated" builder, so a definition qualified with that name must exist before
 * this resolves.
 */
internal object CurrentUserServiceDefinition : ScopeAndParameters<UserApi> {

    override fun invoke(scope: Scope, params: ParametersHolder): UserApi =
        provideRetrofit(scope.get<OkHttpClient.Builder>(named("authenticated"))).create(UserApi::class.java)

}
