/*
 * Wires the register screen: the register button starts a sign-up in RegisterViewModel, and
 * signUpState is observed through a RequestObserver bound to progressRegister, with a callback
 * that moves on to nameFragment, from which the onboarding screens continue.
 */
package app.ui.auth.register

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.auth.RequestObserver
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

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Only starts the request; its result arrives through signUpState.
        view.findViewById<View>(R.id.buttonRegister).setOnClickListener { viewModel.onRegisterClicked() }
        viewModel.signUpState.observe(viewLifecycleOwner, RequestObserver(this, view.findViewById(R.id.progressRegister)) {
            // Navigates by destination id, so the register screen stays on the back stack below
            // the name screen.
            findNavController().navigate(R.id.nameFragment)
        })
    }
}
