package app.data.repository

/**
 * Runs accept on the captured question and interview ids with the given ratio.
 */
internal class AcceptQuestionSuspendLambda(
    private val capture: AcceptQuestionCapture,
    private val ratio: Float
) {
    suspend operator fun invoke() {
        capture.outer.interviewDataFactory.accept(capture.questionId, capture.interviewId, ratio)
    }
}
