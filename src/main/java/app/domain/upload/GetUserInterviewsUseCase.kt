/*
 * Exposes an InterviewsRepository, taken from Koin unless one is passed in.
 */
package app.domain.upload

import app.domain.repository.InterviewsRepository
import org.koin.java.KoinJavaComponent.get

class GetUserInterviewsUseCase(val repository: InterviewsRepository = get(InterviewsRepository::class.java))
