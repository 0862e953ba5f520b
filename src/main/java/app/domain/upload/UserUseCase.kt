/*
 * Keeps a UserRepository privately and declares no members that use it.
 */
package app.domain.upload

import app.domain.repository.UserRepository

class UserUseCase(private val userRepo: UserRepository)
