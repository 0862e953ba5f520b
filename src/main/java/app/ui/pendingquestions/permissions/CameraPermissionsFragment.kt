package app.ui.pendingquestions.permissions

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import com.ab42.ama.R

/**
 * Asks for the camera and the microphone, then opens the camera screen with this screen's
 * arguments (question_title, question_id, interview_id); when refused it says why and stays.
 */
class CameraPermissionsFragment : Fragment(R.layout.fragment_camera_permissions) {

    /**
     * Registered as a property so it exists before the fragment starts, as the result API
     * requires.
     */
    private val requestPermissions = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { grants ->
        if (grants.values.all { it }) {
            // Popping this screen inclusively means back from the camera skips the permission
            // screen.
            findNavController().navigate(
                R.id.answerCameraFragment,
                requireArguments(),
                navOptions { popUpTo(R.id.cameraPermissionsFragment) { inclusive = true } }
            )
        } else {
            requireView().findViewById<View>(R.id.textViewPermissionsNeeded).visibility = View.VISIBLE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs on every view creation, so coming back to this screen asks again.
        requestPermissions.launch(arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO))
    }
}
