/*
 * Inflates the login layout with a LoginViewModel and checks that the email field is bound both
 * ways. Text typed into the view reaches the email LiveData, and a value set on the LiveData
 * reaches the view once pending bindings run.
 */
package app.ui.binding

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.ui.auth.login.LoginViewModel
import com.ab42.ama.BR
import com.ab42.ama.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginBindingTest {

    @Test
    fun emailIsBoundBothWays() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val binding = DataBindingUtil.inflate<LoginBinding>(activity.layoutInflater, R.layout.fragment_login, null, false)
        val viewModel = LoginViewModel()
        // Data binding observes LiveData only when a lifecycle owner is set, so without this line
        // the model-to-view update would not happen.
        binding.lifecycleOwner = activity
        binding.setVariable(BR.viewModel, viewModel)
        binding.executePendingBindings()

        binding.emailInput.setText("ann@example.com")
        // The view-to-model direction already shows after setText, with no bindings executed.
        assertEquals("ann@example.com", viewModel.email.value)

        viewModel.email.value = "bob@example.com"
        // The model-to-view update is queued, and it is applied here so the text can be checked
        // right away.
        binding.executePendingBindings()
        assertEquals("bob@example.com", binding.emailInput.text.toString())
    }
}
