package app.databinding.switchmap

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ab42.ama.R

/**
 * Navigation actions from the pending questions screen. It is never instantiated; use the
 * companion factories.
 */
class PendingQuestionsFragmentDirections private constructor() {
  data class ActionPendingQuestionsFragmentToDeclineQuestionDialogFragment(
    val questionId: Long,
    val interviewId: Long
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_pendingQuestionsFragment_to_declineQuestionDialogFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // These keys must match the argument names the decline dialog reads.
      result.putLong("questionId", this.questionId)
      result.putLong("interviewId", this.interviewId)
      return result
    }
  }

  data class ActionPendingQuestionsFragmentToCameraPermissionsFragment(
    val questionTitle: String,
    val questionId: Long,
    val interviewId: Long
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_pendingQuestionsFragment_to_cameraPermissionsFragment

    /**
     * This action uses snake_case keys, unlike the decline action, and they must match the camera
     * permissions destination's arguments.
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("question_title", this.questionTitle)
      result.putLong("question_id", this.questionId)
      result.putLong("interview_id", this.interviewId)
      return result
    }
  }

  /**
   * The factories return NavDirections, so callers depend only on the action id and arguments.
   */
  companion object {
    fun toDeclineQuestionDialogFragment(questionId: Long, interviewId: Long): NavDirections =
        ActionPendingQuestionsFragmentToDeclineQuestionDialogFragment(questionId, interviewId)

    fun toCameraPermissionsFragment(
      questionTitle: String,
      questionId: Long,
      interviewId: Long
    ): NavDirections = ActionPendingQuestionsFragmentToCameraPermissionsFragment(questionTitle,
        questionId, interviewId)
  }
}
