package app.ui.auth

import app.ui.auth.login.LoginViewModel
import app.ui.binding.LoginFragmentBinding
import com.ab42.ama.BR
import com.ab42.ama.R
import com.ab42.ama.ui.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class AuthFragment : BaseFragment<LoginFragmentBinding, LoginViewModel>() {

    override val viewModel: LoginViewModel
        by viewModel()

    override val layoutId: Int
        get() = R.layout.fragment_auth

    override val bindingVariable: Int
        get() = BR.viewModel
}
