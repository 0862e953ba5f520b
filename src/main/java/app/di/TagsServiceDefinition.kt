package app.di

import app.network.api.IndustryApi
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Tags service; resolved with the "authenticated" OkHttpClient.Builder qualifier.
 */
internal object TagsServiceDefinition : ScopeAndParameters<IndustryApi> {

    override fun invoke(scope: Scope, params: ParametersHolder): IndustryApi =
        provideRetrofit(scope.get<OkHttpClient.Builder>(named("authenticated"))).create(IndustryApi::class.java)

}
