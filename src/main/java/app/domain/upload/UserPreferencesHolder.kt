package app.domain.upload

import app.data.source.local.PreferencesDataStore
import app.domain.repository.UserRepository

/**
 * Holds both dependencies privately and exposes no members.
 */
class UserPreferencesHolder(
    private val userRepository: UserRepository,
    private val preferencesDataStore: PreferencesDataStore
)
