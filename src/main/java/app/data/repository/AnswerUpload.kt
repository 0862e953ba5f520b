package app.data.repository

/**
 * The repository and ids an answer upload reports its progress for.
 */
class AnswerUpload(val repository: QuestionsRepositoryImpl, val questionId: Long, val interviewId: Long)
