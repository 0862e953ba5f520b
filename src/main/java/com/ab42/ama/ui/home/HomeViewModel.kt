package com.ab42.ama.ui.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ab42.ama.data.network.model.Interview

/**
 * State of the home screen: the featured interviews, an error message, the loading flag and the
 * refresh and scroll-to-top signals.
 */
class HomeViewModel : ViewModel() {

    val interviewList = MutableLiveData<List<Interview>>()

    val error = MutableLiveData<String>()

    val isLoading = MutableLiveData<Boolean>()

    val refresh = MutableLiveData<((Boolean) -> Unit)?>()

    val scrollToTop = MutableLiveData<Unit>()

    fun loadInterviews() {
    }

    fun onLoadMoreData() {
    }
}
