/*
 * Holds a user repository and an interviews repository privately, exposing neither of them.
 */
package app.domain.upload

import app.domain.repository.InterviewsRepository
import app.domain.repository.UserRepository

class CombinedUseCase(
    private val userRepo: UserRepository,
    private val interviewRepo: InterviewsRepository
)
