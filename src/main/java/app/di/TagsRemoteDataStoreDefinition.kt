/*
 * Supplies TagsRemoteDataStore with the TagsLamaService resolved from the scope, passing it as
 * tagsLamaService; caller parameters are ignored.
 */
package app.di

import app.data.network.api.TagsLamaService
import app.data.source.remote.TagsRemoteDataStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TagsRemoteDataStoreDefinition : ScopeAndParameters<TagsRemoteDataStore> {

    override fun invoke(scope: Scope, params: ParametersHolder) = TagsRemoteDataStore(
        tagsLamaService = scope.get<TagsLamaService>()
    )

}
