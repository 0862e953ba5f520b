/*
 * Finishes onboarding: picks an image into the activity-scoped OnBoardingViewModel, saves on
 * continue, and once updateUserState reports through a RequestObserver bound to progressContinue,
 * clears the onboarding check and the shared state, then opens home.
 */
package app.ui.onboarding.picture

import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import app.ui.auth.RequestObserver
import app.ui.auth.openHome
import app.ui.binding.PhotoUploadBindingBase
import app.ui.onboarding.OnBoardingViewModel
import com.ab42.ama.BR
import com.ab42.ama.R
import com.ab42.ama.ui.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class PictureFragment : BaseFragment<PhotoUploadBindingBase, OnBoardingViewModel>() {

    override val viewModel: OnBoardingViewModel
        by sharedViewModel()

    override val layoutId: Int
        get() = R.layout.fragment_picture

    override val bindingVariable: Int
        get() = BR.viewModel

    /**
     * Registered as a property initializer because activity result launchers must be registered
     * before the fragment is started. A cancelled pick gives a null uri and changes nothing.
     */
    private val pickImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { viewModel.setPicture(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both the text and the photo view open the same picker, limited to image MIME types.
        view.findViewById<View>(R.id.textViewAddPhoto).setOnClickListener { pickImage.launch("image/*") }
        binding.photoView.setOnClickListener { pickImage.launch("image/*") }
        // Only starts the save; the result arrives through updateUserState.
        view.findViewById<View>(R.id.buttonContinue).setOnClickListener { viewModel.save() }
        viewModel.updateUserState.observe(viewLifecycleOwner, RequestObserver(this, view.findViewById(R.id.progressContinue)) {
            // Ordered so the onboarding check is off and the shared model is cleared before
            // leaving; otherwise the shared instance would keep this run's name, biography and
            // picture.
            viewModel.disableOnBoardingCheck()
            viewModel.reset()
            openHome()
        })
    }
}
