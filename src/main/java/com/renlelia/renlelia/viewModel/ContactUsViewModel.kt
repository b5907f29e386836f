/*
 * Sends a contact-us request through the Repository and republishes each emitted NetworkResult on
 * LiveData for the UI to observe. contactUs starts a coroutine in viewModelScope, which is
 * cancelled when the ViewModel is cleared, and collects the repository flow there.
 */
package com.renlelia.renlelia.viewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.renlelia.renlelia.model.request.ContactUsRequest
import com.renlelia.renlelia.model.response.CommonResponse
import com.renlelia.renlelia.repository.Repository
import com.renlelia.renlelia.util.NetworkResult

import javax.inject.Inject

import kotlinx.coroutines.launch

class ContactUsViewModel @Inject  constructor(private val repository: Repository, application: Application)
    : AndroidViewModel(application) {

    val _response = MutableLiveData<NetworkResult<CommonResponse>>()
    val response: LiveData<NetworkResult<CommonResponse>> = _response

    /**
     * Returns the launched Job; a second call starts another collection alongside any still
     * running, and both write to _response.
     */
    fun contactUs(request: ContactUsRequest) = viewModelScope.launch {
        // Each emission overwrites the previous value, so late observers see only the latest one.
        repository.contactUs(request).collect { _response.value = it }
    }

}
