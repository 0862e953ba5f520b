/*
 * Edits the biography step of onboarding in the OnBoardingViewModel that sharedViewModel scopes to
 * the activity, so the name, biography and picture screens share one instance. Biography changes
 * feed a ContinueButtonObserver, and continue moves to the picture screen.
 */
package app.ui.onboarding.introduction

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.binding.BiographyBindingBase
import app.ui.onboarding.OnBoardingViewModel
import com.ab42.ama.BR
import com.ab42.ama.R
import com.ab42.ama.ui.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class IntroductionFragment : BaseFragment<BiographyBindingBase, OnBoardingViewModel>() {

    override val viewModel: OnBoardingViewModel
        by sharedViewModel()

    override val layoutId: Int
        get() = R.layout.fragment_introduction

    override val bindingVariable: Int
        get() = BR.viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observed with viewLifecycleOwner, so the observer is dropped with this view.
        viewModel.biography.observe(viewLifecycleOwner, ContinueButtonObserver(this))
        view.findViewById<View>(R.id.buttonContinue).setOnClickListener {
            // Navigates with the getPictureAction action, not a destination id; back returns here.
            findNavController().navigate(IntroductionFragmentDirections.getPictureAction())
        }
    }
}
