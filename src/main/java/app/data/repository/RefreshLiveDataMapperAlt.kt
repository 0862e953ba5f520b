/*
 * Each apply ignores its input, starts a repository refresh and returns its LiveData cast to O.
 */
package app.data.repository

import androidx.arch.core.util.Function

class RefreshLiveDataMapperAlt<I, O>(private val repository: InterviewsRepositoryImpl) : Function<I, O> {
    override fun apply(input: I): O {
        return repository.refresh() as O
    }
}
