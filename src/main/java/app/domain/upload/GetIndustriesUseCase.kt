package app.domain.upload

import app.data.source.remote.TagsRemoteDataStore

class GetIndustriesUseCase(private val tagsRemoteDataStore: TagsRemoteDataStore) {
    suspend operator fun invoke() = tagsRemoteDataStore.getIndustries()
}
