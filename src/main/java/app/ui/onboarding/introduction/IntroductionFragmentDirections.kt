/*
 * Supplies the argument-free navigation action from the introduction screen to the picture screen;
 * the private constructor leaves only the companion factory.
 */
package app.ui.onboarding.introduction

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ab42.ama.R

class IntroductionFragmentDirections private constructor() {
    companion object {
        fun getPictureAction(): NavDirections =
            ActionOnlyNavDirections(R.id.action_introductionFragment_to_pictureFragment)
    }
}
