/*
 * Requests a receipt download from the repository and publishes each emitted NetworkResult to
 * LiveData for the UI to observe. receiptDownload collects the repository's Flow inside
 * viewModelScope, so collection stops when the ViewModel is cleared.
 */
package com.renlelia.renlelia.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.renlelia.renlelia.model.request.ReceiptDownloadRequest
import com.renlelia.renlelia.model.response.ReceiptDownloadResponse
import com.renlelia.renlelia.repository.Repository
import com.renlelia.renlelia.util.NetworkResult
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class ReceiptDownloadViewModel @Inject constructor(
    private val repository: Repository,
    application: Application) :
    AndroidViewModel(application) {
    val _response = MutableLiveData<NetworkResult<ReceiptDownloadResponse>>()
    val response: LiveData<NetworkResult<ReceiptDownloadResponse>> = _response

    /**
     * Returns the Job so a caller can cancel the collection; each call starts its own collection,
     * and all of them write to the same _response.
     */
    fun receiptDownload(receiptDownloadRequest: ReceiptDownloadRequest): Job = viewModelScope.launch {
        // viewModelScope runs on the main dispatcher, so setting value directly inside collect is
        // allowed.
        repository.receiptDownload(receiptDownloadRequest).collect { values ->
            _response.value = values
        }
    }
}
