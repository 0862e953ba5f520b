/*
 * Pages featured interviews from GetFeaturedInterviewsUseCase in steps of PAGE_SIZE, offset by the
 * number already held. loadInterviews restarts at 0 and replaces the list, while onLoadMoreData
 * appends the next page. Both go through loadPage, which drives isLoading and records whether the
 * last page has been reached.
 */
package com.ab42.ama.ui.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.domain.upload.GetFeaturedInterviewsUseCase
import app.utils.Result
import com.ab42.ama.data.network.model.Interview
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * State of the home screen: the featured interviews, an error message, the loading flag and the
 * refresh and scroll-to-top signals.
 */
class HomeViewModel : ViewModel(), KoinComponent {

    private val getFeaturedInterviewsUseCase: GetFeaturedInterviewsUseCase by inject()

    val interviewList = MutableLiveData<List<Interview>>()

    val error = MutableLiveData<String>()

    val isLoading = MutableLiveData<Boolean>()

    /**
     * Holds the callback given to loadInterviews, set only after a successful reload, or null when
     * no callback was given.
     */
    val refresh = MutableLiveData<((Boolean) -> Unit)?>()

    val scrollToTop = MutableLiveData<Unit>()

    private var lastPageLoaded = false

    /**
     * Loads the first page again; [onLoaded], when given, is handed back through [refresh] once
     * the page is in.
     */
    fun loadInterviews(onLoaded: ((Boolean) -> Unit)? = null) {
        loadPage(0) { interviews ->
            interviewList.value = interviews
            scrollToTop.value = Unit
            refresh.value = onLoaded
        }
    }

    fun onLoadMoreData() {
        // Skips while a page is loading or once a short page has arrived. With 20 interviews held,
        // the next request asks for offset 20.
        if (isLoading.value == true || lastPageLoaded) return
        val loaded = interviewList.value.orEmpty()
        loadPage(loaded.size) { interviews -> interviewList.value = loaded + interviews }
    }

    private fun loadPage(offset: Int, onPage: (List<Interview>) -> Unit) {
        isLoading.value = true
        viewModelScope.launch {
            when (val result = getFeaturedInterviewsUseCase(offset, PAGE_SIZE)) {
                is Result.Success -> {
                    // A short page ends paging: 10 results keep it open, and 7 close it until a
                    // later page says otherwise.
                    lastPageLoaded = result.data.size < PAGE_SIZE
                    onPage(result.data)
                }
                is Result.Failure -> error.value = result.exception.message
            }
            isLoading.value = false
        }
    }

    companion object {
        const val PAGE_SIZE = 10
    }
}
