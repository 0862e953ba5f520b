package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * A Koin definition (Scope.(ParametersHolder) -> T) as an object: modules take it as `definition`.
 */
interface ScopeAndParameters<T> : (Scope, ParametersHolder) -> T {
    /**
     * Re-declared so implementers write a named invoke taking scope and params.
     */
    override operator fun invoke(scope: Scope, params: ParametersHolder): T
}
