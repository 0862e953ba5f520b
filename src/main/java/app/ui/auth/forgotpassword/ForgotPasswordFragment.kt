package app.ui.auth.forgotpassword

import app.ui.binding.ResetPasswordBinding
import com.ab42.ama.BR
import com.ab42.ama.R
import com.ab42.ama.ui.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class ForgotPasswordFragment : BaseFragment<ResetPasswordBinding, ForgotPasswordViewModel>() {

    override val viewModel: ForgotPasswordViewModel
        by viewModel()

    override val layoutId: Int
        get() = R.layout.fragment_forgot_password

    override val bindingVariable: Int
        get() = BR.viewModel
}
