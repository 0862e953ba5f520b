package app.data.repository

/**
 * The repository and ids an answer upload reports its progress for.
 */
class AcceptQuestionCapture(val outer: QuestionsRepositoryImpl, val questionId: Long, val interviewId: Long)
