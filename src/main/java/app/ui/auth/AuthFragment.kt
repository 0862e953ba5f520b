/*
 * The sign-in entry screen. Its buttons open register, login and terms, while LinkedIn only shows
 * a not-implemented message. Facebook sign-in passes its token to LoginViewModel. When the view
 * model's sign-in state reports success, the screen calls openHome.
 */
package app.ui.auth

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import app.ui.auth.login.LoginViewModel
import app.ui.binding.LoginFragmentBinding
import com.ab42.ama.BR
import com.ab42.ama.R
import com.ab42.ama.ui.base.BaseFragment
import facebook.FacebookSignIn
import org.koin.androidx.viewmodel.ext.android.viewModel
import util.ext.showMessage

class AuthFragment : BaseFragment<LoginFragmentBinding, LoginViewModel>() {

    /**
     * Koin creates the LoginViewModel, scoped to this fragment.
     */
    override val viewModel: LoginViewModel
        by viewModel()

    override val layoutId: Int
        get() = R.layout.fragment_auth

    override val bindingVariable: Int
        get() = BR.viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.buttonRegister).setOnClickListener { findNavController().navigate(R.id.registerFragment) }
        view.findViewById<View>(R.id.textViewLogin).setOnClickListener { findNavController().navigate(R.id.loginFragment) }
        view.findViewById<View>(R.id.textViewTerms).setOnClickListener { findNavController().navigate(R.id.termsFragment) }
        view.findViewById<View>(R.id.buttonLinkedIn).setOnClickListener {
            showMessage(getString(R.string.not_implemented), Toast.LENGTH_SHORT)
        }
        // A cancelled Facebook sign-in (no token) leaves the screen as it is.
        view.findViewById<View>(R.id.buttonFacebook).setOnClickListener {
            FacebookSignIn.signIn { token -> token?.let { viewModel.signInFacebook(it) } }
        }
        // RequestObserver shows progressFacebook while the request runs and handles each event
        // only once, so coming back to this view does not open home again.
        viewModel.signInState.observe(viewLifecycleOwner, RequestObserver(this, view.findViewById(R.id.progressFacebook)) {
            openHome()
        })
    }
}

/** Opens home with nothing left to go back to. */
fun Fragment.openHome() = findNavController().navigate(
    R.id.homeFragment, null, NavOptions.Builder().setPopUpTo(R.id.nav_graph, true).build()
)
