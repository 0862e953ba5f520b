/*
 * Observer that feeds interview lists into the home RecyclerView. The fragment must have a view
 * and the list's adapter must already be an InterviewsAdapter, or the call throws.
 */
package com.ab42.ama.ui.home

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.ab42.ama.R
import com.ab42.ama.data.network.model.Interview

/**
 * Puts each new interview list into the home screen's adapter.
 */
class InterviewsObserver(private val fragment: HomeFragment) : Observer<List<Interview>> {
    override fun onChanged(interviews: List<Interview>) {
        val recyclerView = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerViewInterviews)
        (recyclerView.adapter as InterviewsAdapter).interviews = interviews
    }
}
