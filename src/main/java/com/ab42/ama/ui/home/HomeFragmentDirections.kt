/*
 * Navigation actions from home, each pairing an action id with a Bundle of its arguments. The
 * constructor is private, so they are built only through the companion factories.
 */
package com.ab42.ama.ui.home

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ab42.ama.R

class HomeFragmentDirections private constructor() {
    data class ActionHomeFragmentToInterviewDetailsFragment(
        val interviewId: Long,
        val title: String
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_homeFragment_to_interviewDetailsFragment

        /**
         * The Bundle keys are the names the target destination reads its arguments by.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putLong("interviewId", this.interviewId)
            result.putString("title", this.title)
            return result
        }
    }

    data class ActionHomeFragmentToAskQuestionFragment(
        val interviewId: Long,
        val userName: String
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_homeFragment_to_askQuestionFragment

        /**
         * Same keys that AskQuestionFragmentArgs.fromBundle reads: interviewId is required there,
         * and userName falls back to an empty string.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putLong("interviewId", this.interviewId)
            result.putString("userName", this.userName)
            return result
        }
    }

    companion object {
        fun toInterviewDetails(interviewId: Long, title: String): NavDirections =
            ActionHomeFragmentToInterviewDetailsFragment(interviewId, title)

        fun toAskQuestion(interviewId: Long, userName: String): NavDirections =
            ActionHomeFragmentToAskQuestionFragment(interviewId, userName)
    }
}
