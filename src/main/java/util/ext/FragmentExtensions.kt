/*
 * Fragment helpers that share text through the system chooser and show a toast; both need a
 * fragment attached to its host.
 */
package util.ext

import android.content.Intent
import android.widget.Toast
import androidx.fragment.app.Fragment

fun Fragment.shareText(text: String) {
    val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
    startActivity(Intent.createChooser(intent, null))
}

fun Fragment.showMessage(text: String, duration: Int) {
    Toast.makeText(requireContext(), text, duration).show()
}
