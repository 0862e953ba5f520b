package app.ui.profile.me

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * State of the my-profile screen: the user's avatar URL, name and e-mail.
 */
class MyProfileViewModel : ViewModel() {

    val avatar = MutableLiveData<String>()

    val name = MutableLiveData<String>()

    val email = MutableLiveData<String>()
}
