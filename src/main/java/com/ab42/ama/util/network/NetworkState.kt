/*
 * Gives the domain NetworkState type a name in this package.
 */
package com.ab42.ama.util.network

typealias NetworkState = app.domain.repository.NetworkState
