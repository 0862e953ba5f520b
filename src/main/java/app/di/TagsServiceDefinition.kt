/*
 * Produces TagsLamaService by handing the OkHttpClient.Builder qualified "authenticated" to
 * provideRetrofit and creating the interface from the result; caller parameters are unused.
 */
package app.di

import app.data.network.api.TagsLamaService
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object TagsServiceDefinition : ScopeAndParameters<TagsLamaService> {

    override fun invoke(scope: Scope, params: ParametersHolder): TagsLamaService =
        provideRetrofit(scope.get<OkHttpClient.Builder>(named("authenticated"))).create(TagsLamaService::class.java)

}
