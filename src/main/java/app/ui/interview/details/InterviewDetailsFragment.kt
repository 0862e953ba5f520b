package app.ui.interview.details

import androidx.navigation.fragment.navArgs
import app.ui.binding.InterviewDetailBinding
import com.ab42.ama.BR
import com.ab42.ama.R
import com.ab42.ama.ui.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class InterviewDetailsFragment : BaseFragment<InterviewDetailBinding, InterviewDetailsViewModel>() {

    private val args: InterviewDetailsFragmentArgs
        by navArgs()

    override val viewModel: InterviewDetailsViewModel
        by viewModel { parametersOf(args.interviewId) }

    override val layoutId: Int
        get() = R.layout.fragment_interview_details

    override val bindingVariable: Int
        get() = BR.viewModel
}
