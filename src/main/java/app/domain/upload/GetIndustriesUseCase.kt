/*
 * Fetches the industry list from the tags remote store, with no parameters and no caching.
 */
package app.domain.upload

import app.data.source.remote.TagsRemoteDataStore
import org.koin.java.KoinJavaComponent.get

class GetIndustriesUseCase(private val tagsRemoteDataStore: TagsRemoteDataStore = get(TagsRemoteDataStore::class.java)) {
    suspend operator fun invoke() = tagsRemoteDataStore.getIndustries()
}
