/*
 * An interface with no members, received by GetUserInterviewsUseCase and CombinedUseCase.
 */
package app.domain.repository

interface InterviewsRepository
