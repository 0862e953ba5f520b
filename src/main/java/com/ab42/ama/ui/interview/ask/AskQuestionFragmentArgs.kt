/*
 * Typed navigation arguments for the ask-question screen, written to and read from a Bundle under
 * the keys "interviewId" and "userName".
 */
package com.ab42.ama.ui.interview.ask

import android.os.Bundle
import androidx.navigation.NavArgs

data class AskQuestionFragmentArgs(
    val interviewId: Long,
    val userName: String = ""
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("interviewId", this.interviewId)
        result.putString("userName", this.userName)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AskQuestionFragmentArgs {
            bundle.classLoader = AskQuestionFragmentArgs::class.java.classLoader
            // interviewId has no default, so a Bundle without it throws; a missing or null
            // userName becomes an empty string.
            if (!bundle.containsKey("interviewId")) {
                throw IllegalArgumentException("Required argument \"interviewId\" is missing and does not have an android:defaultValue")
            }
            val userName = bundle.getString("userName") ?: ""
            return AskQuestionFragmentArgs(bundle.getLong("interviewId"), userName)
        }
    }
}
