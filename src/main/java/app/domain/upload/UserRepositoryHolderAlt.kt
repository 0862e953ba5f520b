/*
 * Wraps a single user repository in a private constructor property, and exposes no members.
 */
package app.domain.upload

import com.ab42.ama.domain.repository.UserRepository

class UserRepositoryHolderAlt(
    private val userRepository: UserRepository
)
