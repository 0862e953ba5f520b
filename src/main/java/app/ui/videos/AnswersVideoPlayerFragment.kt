package app.ui.videos

import androidx.fragment.app.viewModels
import app.navigation.videos.VideosViewModel
import app.ui.binding.VideosViewPagerBinding
import com.ab42.ama.BR
import com.ab42.ama.R
import com.ab42.ama.ui.base.BaseFragment

class AnswersVideoPlayerFragment : BaseFragment<VideosViewPagerBinding, VideosViewModel>() {

    override val viewModel: VideosViewModel
        by viewModels()

    override val layoutId: Int
        get() = R.layout.fragment_answers_video_player

    override val bindingVariable: Int
        get() = BR.viewModel
}
