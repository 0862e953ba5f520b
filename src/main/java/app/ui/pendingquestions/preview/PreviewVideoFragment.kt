package app.ui.pendingquestions.preview

import android.os.Bundle
import android.view.View
import android.widget.VideoView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.selnetia.AnswerViewModel
import com.ab42.ama.R
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Plays the answer (argument video_path); save hands it to the camera screen's shared model,
 * which queues the upload, and returns to the pending questions.
 */
class PreviewVideoFragment : Fragment(R.layout.fragment_preview_video) {

    /**
     * Shared with the camera screen, so save acts on the answer recorded there.
     */
    val viewModel: AnswerViewModel by sharedViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<VideoView>(R.id.videoViewPreview).apply {
            setVideoPath(requireArguments().getString("video_path"))
            // The preview loops until the user saves or leaves.
            setOnPreparedListener { it.isLooping = true }
            start()
        }
        view.findViewById<View>(R.id.buttonSave).setOnClickListener { viewModel.save() }
        // Each event is handled once, so a re-created view does not pop again; the pending
        // questions screen stays.
        viewModel.openPendingQuestions.observe(viewLifecycleOwner, Observer { event ->
            event.getContentIfNotHandled()?.let {
                findNavController().popBackStack(R.id.pendingQuestionsFragment, false)
            }
        })
    }
}
