/*
 * Covers answer storage and upload plus rejecting and reporting questions; QuestionsRepositoryImpl
 * backs it with Room and the remote store.
 */
package app.domain.repository

import app.utils.Result

interface QuestionsRepository {
    suspend fun saveAnswer(questionId: Long, interviewId: Long, path: String)
    suspend fun uploadAnswer(questionId: Long, interviewId: Long, videoPath: String): Result<Unit>
    suspend fun rejectQuestion(questionId: Long, interviewId: Long): Result<Unit>
    suspend fun reportQuestion(questionId: Long): Result<Unit>
}
