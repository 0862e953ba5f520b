package app.ui.auth

import android.widget.Toast
import androidx.core.view.isVisible
import androidx.core.widget.ContentLoadingProgressBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.ui.utils.Event
import app.utils.Result
import util.ext.showMessage

/**
 * Handles each state of a request once: [progress] shows while it runs, [onSuccess] gets the data,
 * a failure's message is shown.
 */
class RequestObserver<T>(
    private val fragment: Fragment,
    private val progress: ContentLoadingProgressBar,
    private val onSuccess: (T) -> Unit
) : Observer<Event<Result<T>>> {
    override fun onChanged(event: Event<Result<T>>?) {
        // A null event is ignored and leaves the progress bar as it was.
        val result = event?.getContentIfNotHandled() ?: return
        // Every state other than Loading hides the progress, so both Success and Failure end it.
        progress.isVisible = result == Result.Loading
        when (result) {
            is Result.Success -> onSuccess(result.data)
            is Result.Failure -> fragment.showMessage(result.exception.message.orEmpty(), Toast.LENGTH_LONG)
        }
    }
}
