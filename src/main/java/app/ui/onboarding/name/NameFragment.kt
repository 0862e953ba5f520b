package app.ui.onboarding.name

import app.ui.binding.RegistrationBindingBase
import app.ui.onboarding.OnBoardingViewModel
import com.ab42.ama.BR
import com.ab42.ama.R
import com.ab42.ama.ui.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class NameFragment : BaseFragment<RegistrationBindingBase, OnBoardingViewModel>() {

    override val viewModel: OnBoardingViewModel
        by sharedViewModel()

    override val layoutId: Int
        get() = R.layout.fragment_name

    override val bindingVariable: Int
        get() = BR.viewModel
}
