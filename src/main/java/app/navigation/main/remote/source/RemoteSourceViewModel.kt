/*
 * A view model whose only state is a private RemoteUseCase dependency.
 */
package app.navigation.main.remote.source

import androidx.lifecycle.ViewModel
import app.domain.upload.RemoteUseCase

class RemoteSourceViewModel(private val remoteUseCase: RemoteUseCase) : ViewModel()
