/*
 * Fetches CMS content for the given request and publishes every result on response.
 */
package com.renlelia.renlelia.viewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.renlelia.renlelia.model.request.CMSRequest
import com.renlelia.renlelia.model.response.CMSResponse
import com.renlelia.renlelia.repository.Repository
import com.renlelia.renlelia.util.NetworkResult

import javax.inject.Inject

import kotlinx.coroutines.launch

class CMSViewModel @Inject constructor(
    private val repository: Repository,
    application: Application
) : AndroidViewModel(application) {

    /**
     * Private, so getCMS is its only writer, while screens observe response.
     */
    private val _response = MutableLiveData<NetworkResult<CMSResponse>>()
    val response: LiveData<NetworkResult<CMSResponse>> = _response

    /**
     * Returns the Job; repeated calls run side by side, and the last value set wins.
     */
    fun getCMS(request: CMSRequest) = viewModelScope.launch {
        // viewModelScope collects on the main thread, so value can be set directly; an inactive
        // observer later sees only the newest result.
        repository.getCMS(request).collect { values ->
            _response.value = values
        }
    }
}
