package app.ui.onboarding.picture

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
}
