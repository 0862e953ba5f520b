package app.ui.interview

import app.ui.binding.TopicsBinding
import com.ab42.ama.BR
import com.ab42.ama.R
import com.ab42.ama.ui.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class TopicsFragment : BaseFragment<TopicsBinding, InterviewViewModel>() {

    override val viewModel: InterviewViewModel
        by viewModel()

    override val layoutId: Int
        get() = R.layout.fragment_topics

    override val bindingVariable: Int
        get() = BR.viewModel
}
