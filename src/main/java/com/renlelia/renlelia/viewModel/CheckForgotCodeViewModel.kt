/*
 * Checks a forgot-password code with the server and passes each result on to response.
 */
package com.renlelia.renlelia.viewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.renlelia.renlelia.model.request.CheckForgotCodeRequest
import com.renlelia.renlelia.model.response.CommonResponse
import com.renlelia.renlelia.repository.Repository
import com.renlelia.renlelia.util.NetworkResult

import javax.inject.Inject

import kotlinx.coroutines.launch

class CheckForgotCodeViewModel @Inject constructor(
    private val repository: Repository,
    application: Application
) : AndroidViewModel(application) {

    /**
     * Holder that checkForgotCode writes; response is the same object typed read-only.
     */
    val _response = MutableLiveData<NetworkResult<CommonResponse>>()
    val response: LiveData<NetworkResult<CommonResponse>> = _response

    /**
     * Each call starts its own collection, and all of them end with viewModelScope when the view
     * model is cleared.
     */
    fun checkForgotCode(request: CheckForgotCodeRequest) = viewModelScope.launch {
        // Values are set from the main thread that viewModelScope uses.
        repository.checkForgotCode(request).collect { values ->
            _response.value = values
        }
    }
}
