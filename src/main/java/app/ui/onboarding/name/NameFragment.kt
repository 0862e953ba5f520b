/*
 * Drives the name step of onboarding on the activity-scoped OnBoardingViewModel, keeping the
 * continue button enabled only while validated is true and moving to introductionFragment on
 * click.
 */
package app.ui.onboarding.name

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.binding.RegistrationBindingBase
import app.ui.onboarding.OnBoardingViewModel
import com.ab42.ama.BR
import com.ab42.ama.R
import com.ab42.ama.ui.base.BaseFragment
import com.ab42.ama.ui.common.CallbackObserver
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class NameFragment : BaseFragment<RegistrationBindingBase, OnBoardingViewModel>() {

    override val viewModel: OnBoardingViewModel
        by sharedViewModel()

    override val layoutId: Int
        get() = R.layout.fragment_name

    override val bindingVariable: Int
        get() = BR.viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val buttonContinue = view.findViewById<View>(R.id.buttonContinue)
        // Set before observing so the button starts in the right state; null counts as not
        // validated.
        buttonContinue.isEnabled = viewModel.validated.value == true
        // Keeps the button in step with each later change of validated, null again meaning
        // disabled.
        viewModel.validated.observe(viewLifecycleOwner, CallbackObserver { buttonContinue.isEnabled = it == true })
        // No check here; a disabled button does not fire its click listener.
        buttonContinue.setOnClickListener { findNavController().navigate(R.id.introductionFragment) }
    }
}
