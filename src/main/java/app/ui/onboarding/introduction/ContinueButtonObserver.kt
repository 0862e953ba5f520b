package app.ui.onboarding.introduction

import androidx.lifecycle.Observer
import com.ab42.ama.R
import com.google.android.material.button.MaterialButton

/**
 * [Observer] of name changes that updates the label of the "continue" button:
 *
 * - While the name is null or blank, the button is labelled "Skip".
 * - Otherwise the [MaterialButton]'s text is "Continue".
 */
class ContinueButtonObserver(
    private val fragment: IntroductionFragment
) : Observer<String?> {
    /**
     * Called on every name change, including null, so the label tracks the field as the user
     * types.
     */
    override fun onChanged(name: String?) {
        // requireView throws if the fragment has no view, so updates must arrive while it is
        // shown.
        if (name?.isNotBlank() == true) {
            fragment.requireView().findViewById<MaterialButton>(R.id.buttonContinue)
                .text = fragment.getString(R.string.continue_text)
        } else {
            fragment.requireView().findViewById<MaterialButton>(R.id.buttonContinue)
                .text = fragment.getString(R.string.skip)
        }
    }
}
