/*
 * Ignores its input and returns a new refresh LiveData, cast unchecked to O.
 */
package app.data.repository

import androidx.arch.core.util.Function

class RefreshLiveDataMapper<I, O>(private val repository: InterviewsRepositoryImpl) : Function<I, O> {
    override fun apply(input: I): O {
        return repository.refresh() as O
    }
}
