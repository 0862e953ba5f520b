/*
 * An empty class that RemoteSourceViewModel receives as its only dependency.
 */
package app.domain.upload

class RemoteUseCase
