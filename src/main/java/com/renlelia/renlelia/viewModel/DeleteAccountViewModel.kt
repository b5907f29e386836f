/*
 * Requests account deletion through the Repository and mirrors every NetworkResult the returned
 * flow emits into LiveData. deleteAccount launches in viewModelScope, so collection stops when the
 * ViewModel is cleared.
 */
package com.renlelia.renlelia.viewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.renlelia.renlelia.model.request.DeleteAccountRequest
import com.renlelia.renlelia.model.response.CommonResponse
import com.renlelia.renlelia.repository.Repository
import com.renlelia.renlelia.util.NetworkResult

import javax.inject.Inject

import kotlinx.coroutines.launch

class DeleteAccountViewModel @Inject constructor(private val repository: Repository , application: Application
) : AndroidViewModel(application) {

    val _response = MutableLiveData<NetworkResult<CommonResponse>>()
    val response: LiveData<NetworkResult<CommonResponse>> = _response

    /**
     * Returns the Job, letting a caller cancel the collection early.
     */
    fun deleteAccount(request: DeleteAccountRequest) =
        viewModelScope.launch {
            // Assigning value requires the main thread, which viewModelScope's default dispatcher
            // provides; values arrive in emission order.
            repository.deleteAccount(request).collect{ _response.value = it }
        }
}
