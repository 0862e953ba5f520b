package app.ui.auth.login

import app.ui.binding.LoginBindingBase
import com.ab42.ama.BR
import com.ab42.ama.R
import com.ab42.ama.ui.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class LoginFragment : BaseFragment<LoginBindingBase, LoginViewModel>() {

    override val viewModel: LoginViewModel
        by viewModel()

    override val layoutId: Int
        get() = R.layout.fragment_login

    override val bindingVariable: Int
        get() = BR.viewModel
}
