/*
 * A tags repository that holds a remote tags store and adds no members.
 */
package app.data.repository

import app.data.source.remote.TagsRemoteDataStore
import app.domain.repository.TagsRepository

class TagsRepositoryImpl(val tagsRemoteDataStore: TagsRemoteDataStore) : TagsRepository
