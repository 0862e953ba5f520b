package app.ui.profile.me

import app.ui.binding.ProfileInterviewsBindingBase
import com.ab42.ama.BR
import com.ab42.ama.R
import com.ab42.ama.ui.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class MyProfileFragment : BaseFragment<ProfileInterviewsBindingBase, MyProfileViewModel>() {

    override val viewModel: MyProfileViewModel
        by viewModel()

    override val layoutId: Int
        get() = R.layout.fragment_my_profile

    override val bindingVariable: Int
        get() = BR.viewModel
}
