/*
 * Holds a user repository and a preferences data store privately, with no methods or public
 * properties.
 */
package app.domain.upload

import com.ab42.ama.data.preferences.PreferencesDataStore
import com.ab42.ama.domain.repository.UserRepository

class UserPreferencesHolder(
    private val userRepository: UserRepository,
    private val preferencesDataStore: PreferencesDataStore
)
