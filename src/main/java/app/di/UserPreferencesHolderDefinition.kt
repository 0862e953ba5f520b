/*
 * Builds UserPreferencesHolder from the UserRepository and the PreferencesDataStore in the scope;
 * CompositeViewModelDefinition also resolves this holder by type for its authRepo slot.
 */
package app.di

import app.data.source.local.PreferencesDataStore
import app.domain.repository.UserRepository
import app.domain.upload.UserPreferencesHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserPreferencesHolderDefinition : ScopeAndParameters<UserPreferencesHolder> {

    override fun invoke(scope: Scope, params: ParametersHolder) = UserPreferencesHolder(
        userRepository = scope.get<UserRepository>(),
        preferencesDataStore = scope.get<PreferencesDataStore>()
    )

}
