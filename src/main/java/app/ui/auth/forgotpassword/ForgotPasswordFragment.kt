/*
 * Wires the forgot-password screen: the reset button asks ForgotPasswordViewModel to send the
 * request, and resetState is observed through a RequestObserver given the progressReset view, with
 * a callback that shows a long toast saying the reset mail was sent.
 */
package app.ui.auth.forgotpassword

import android.os.Bundle
import android.view.View
import android.widget.Toast
import app.ui.auth.RequestObserver
import app.ui.binding.ResetPasswordBinding
import com.ab42.ama.BR
import com.ab42.ama.R
import com.ab42.ama.ui.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import util.ext.showMessage

class ForgotPasswordFragment : BaseFragment<ResetPasswordBinding, ForgotPasswordViewModel>() {

    override val viewModel: ForgotPasswordViewModel
        by viewModel()

    override val layoutId: Int
        get() = R.layout.fragment_forgot_password

    override val bindingVariable: Int
        get() = BR.viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The click only starts the request; its outcome reaches the screen through resetState
        // below.
        view.findViewById<View>(R.id.buttonPasswordReset).setOnClickListener { viewModel.onResetClicked() }
        // Observing with viewLifecycleOwner ties the observer to the view, so a recreated view
        // does not add a second observer.
        viewModel.resetState.observe(viewLifecycleOwner, RequestObserver(this, view.findViewById(R.id.progressReset)) {
            showMessage(getString(R.string.password_reset_sent), Toast.LENGTH_LONG)
        })
    }
}
