/*
 * Returns a Listing's paged interview list, so that Transformations.switchMap follows the
 * pagedList of whichever Listing is current.
 */
package app.databinding.switchmap

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import app.data.db.entity.UserInterview
import app.domain.repository.Listing

class InterviewsSelector : Function<Listing<UserInterview>, LiveData<PagedList<UserInterview>>> {

    override fun apply(input: Listing<UserInterview>): LiveData<PagedList<UserInterview>> {
        return input.pagedList
    }
}
