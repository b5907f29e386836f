/*
 * Loads common data with a LangTokenRequest and publishes each result on response.
 */
package com.renlelia.renlelia.viewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.renlelia.renlelia.model.request.LangTokenRequest
import com.renlelia.renlelia.model.response.CommonDataResponse
import com.renlelia.renlelia.repository.Repository
import com.renlelia.renlelia.util.NetworkResult

import javax.inject.Inject

import kotlinx.coroutines.launch

class CommonDataViewModel @Inject constructor(
    private val repository: Repository,
    application: Application
) : AndroidViewModel(application) {

    /**
     * Private, so getCommonData is its only writer.
     */
    private val _response = MutableLiveData<NetworkResult<CommonDataResponse>>()
    val response: LiveData<NetworkResult<CommonDataResponse>> = _response

    /**
     * Every call launches a separate request, and none is cancelled by a later one.
     */
    fun getCommonData(request: LangTokenRequest) = viewModelScope.launch {
        // Setting value is allowed here because viewModelScope runs on the main dispatcher; a
        // paused observer later receives only the last value.
        repository.getCommonData(request).collect { values ->
            _response.value = values
        }
    }
}
