/*
 * Fetches user info for the UI: each call launches a coroutine in viewModelScope that collects the
 * repository flow and republishes every NetworkResult it emits through response.
 */
package com.renlelia.renlelia.viewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.renlelia.renlelia.model.request.UserInfoRequest
import com.renlelia.renlelia.model.response.UserInfoResponse
import com.renlelia.renlelia.repository.Repository
import com.renlelia.renlelia.util.NetworkResult

import javax.inject.Inject

import kotlinx.coroutines.launch

class UserInfoViewModel @Inject constructor(
    private val repository: Repository,
    application: Application
) : AndroidViewModel(application) {

    val _response = MutableLiveData<NetworkResult<UserInfoResponse>>()
    val response: LiveData<NetworkResult<UserInfoResponse>> = _response

    fun getUserInfo(
        request: UserInfoRequest
    ) = viewModelScope.launch {
        repository.getUserInfo(request).collect {
            // Assigning value directly needs the main thread; viewModelScope runs on the main
            // dispatcher, so each emission reaches observers in order.
            _response.value = it
        }
    }

}
