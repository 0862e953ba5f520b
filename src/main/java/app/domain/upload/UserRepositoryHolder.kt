package app.domain.upload

import app.domain.repository.UserRepository

/**
 * Holds the repository privately and exposes no members.
 */
class UserRepositoryHolder(
    private val userRepository: UserRepository
)
