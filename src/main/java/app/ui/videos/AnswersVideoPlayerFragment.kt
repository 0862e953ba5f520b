/*
 * Shows one interview's answers as AnswerPagesAdapter pages in a ViewPager2, loaded through
 * VideosViewModel from the "interviewId" argument. Each answers update replaces the adapter's
 * list, errors appear as long toasts, and the back button navigates up.
 */
package app.ui.videos

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import app.navigation.videos.VideosViewModel
import app.ui.binding.VideosViewPagerBinding
import com.ab42.ama.BR
import com.ab42.ama.R
import com.ab42.ama.ui.base.BaseFragment
import util.ext.showMessage

/**
 * Pages through the answers of the interview "interviewId", starting at "position".
 */
class AnswersVideoPlayerFragment : BaseFragment<VideosViewPagerBinding, VideosViewModel>() {

    override val viewModel: VideosViewModel
        by viewModels()

    override val layoutId: Int
        get() = R.layout.fragment_answers_video_player

    override val bindingVariable: Int
        get() = BR.viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val adapter = AnswerPagesAdapter()
        val viewPager = view.findViewById<ViewPager2>(R.id.answersVideosViewPager)
        viewPager.adapter = adapter
        viewModel.answers.observe(viewLifecycleOwner, Observer { answers ->
            adapter.answers = answers
            // Jumps without smooth scrolling to the "position" argument, or 0 when it is absent,
            // but only on a fresh start. After recreation savedInstanceState is non-null, and the
            // pager keeps the page it restored.
            if (savedInstanceState == null) viewPager.setCurrentItem(arguments?.getInt("position") ?: 0, false)
        })
        viewModel.error.observe(viewLifecycleOwner, Observer { showMessage(it, Toast.LENGTH_LONG) })
        view.findViewById<View>(R.id.backButton).setOnClickListener { findNavController().navigateUp() }
        // Without arguments nothing is loaded, and a missing id reads as 0.
        arguments?.let { viewModel.loadAnswers(it.getLong("interviewId")) }
    }
}
