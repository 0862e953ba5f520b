package app.ui.auth.register

import app.ui.binding.RegisterFormBindingBase
import com.ab42.ama.BR
import com.ab42.ama.R
import com.ab42.ama.ui.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class RegisterFragment : BaseFragment<RegisterFormBindingBase, RegisterViewModel>() {

    override val viewModel: RegisterViewModel
        by viewModel()

    override val layoutId: Int
        get() = R.layout.fragment_register

    override val bindingVariable: Int
        get() = BR.viewModel
}
