/*
 * Wraps the container's Android context in a ContextHolder; resolution fails if no Android context
 * was declared at startup.
 */
package app.di

import app.context.ContextHolder
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ContextHolderDefinition : ScopeAndParameters<ContextHolder> {

    override fun invoke(scope: Scope, params: ParametersHolder) = ContextHolder(scope.androidContext())

}
