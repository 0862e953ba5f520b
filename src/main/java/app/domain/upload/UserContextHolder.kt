/*
 * Holds a user repository and an Android context privately, and exposes no members.
 */
package app.domain.upload

import android.content.Context
import com.ab42.ama.domain.repository.UserRepository

class UserContextHolder(
    private val userRepository: UserRepository,
    private val context: Context
)
