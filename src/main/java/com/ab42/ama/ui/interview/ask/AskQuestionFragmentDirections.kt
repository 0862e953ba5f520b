/*
 * Navigation from asking a question to the interview details; the private constructor leaves the
 * companion factory as the only way to build it.
 */
package com.ab42.ama.ui.interview.ask

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ab42.ama.R

class AskQuestionFragmentDirections private constructor() {
    data class ActionAskQuestionFragmentToInterviewDetailsFragment(
        val interviewId: Long,
        val title: String
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_askQuestionFragment_to_interviewDetailsFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            // The details destination shows its "title" argument as the toolbar title.
            result.putLong("interviewId", this.interviewId)
            result.putString("title", this.title)
            return result
        }
    }

    companion object {
        /**
         * The second parameter travels as the action's title, so the details screen receives the
         * user name under "title".
         */
        fun toInterviewDetails(interviewId: Long, userName: String): NavDirections =
            ActionAskQuestionFragmentToInterviewDetailsFragment(interviewId, userName)
    }
}
