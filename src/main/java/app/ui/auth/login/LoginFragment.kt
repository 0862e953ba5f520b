/*
 * Wires the login screen: the login button starts a sign-in in LoginViewModel, the forgot-password
 * text navigates to forgotPasswordFragment, and signInState is observed through a RequestObserver
 * bound to progressLogin, with a callback that opens the home screen.
 */
package app.ui.auth.login

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.auth.RequestObserver
import app.ui.auth.openHome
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

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Only starts the sign-in; success and failure come back through signInState.
        view.findViewById<View>(R.id.buttonLogin).setOnClickListener { viewModel.onLoginClicked() }
        view.findViewById<View>(R.id.textViewForgotPassword).setOnClickListener {
            // Navigating by destination id without popUpTo leaves the login screen on the back
            // stack, so back returns here from the reset screen.
            findNavController().navigate(R.id.forgotPasswordFragment)
        }
        // Observed with viewLifecycleOwner, so the observer is dropped with the view and not
        // stacked when the view is recreated.
        viewModel.signInState.observe(viewLifecycleOwner, RequestObserver(this, view.findViewById(R.id.progressLogin)) {
            openHome()
        })
    }
}
