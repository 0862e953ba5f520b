/*
 * Supplies InterviewsRemoteDataStore with the InterviewsLamaService resolved from the scope;
 * caller parameters are ignored, so every resolution is built the same way.
 */
package app.di

import app.data.network.api.InterviewsLamaService
import app.data.source.remote.InterviewsRemoteDataStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object InterviewsRemoteDataStoreDefinition : ScopeAndParameters<InterviewsRemoteDataStore> {

    override fun invoke(scope: Scope, params: ParametersHolder) = InterviewsRemoteDataStore(
        interviewService = scope.get<InterviewsLamaService>()
    )

}
