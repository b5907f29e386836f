/*
 * Performs a social login through the repository and exposes each result of the returned flow as
 * LiveData holding a login response.
 */
package com.renlelia.renlelia.viewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.renlelia.renlelia.model.request.SocialLoginRequest
import com.renlelia.renlelia.model.response.LoginResponse
import com.renlelia.renlelia.repository.Repository
import com.renlelia.renlelia.util.NetworkResult

import javax.inject.Inject

import kotlinx.coroutines.launch

class SocialLoginViewModel
@Inject
constructor(private val repository: Repository, application: Application) :
    AndroidViewModel(application) {
    /** Result of the social login request */
    var _response = MutableLiveData<NetworkResult<LoginResponse>>()
    // Both are var, and this keeps the object _response referred to at construction, so it does
    // not follow a later reassignment of _response.
    var response: LiveData<NetworkResult<LoginResponse>> = _response

    // Runs in viewModelScope, so collection happens on the main dispatcher and stops when the
    // ViewModel is cleared.
    fun socialLogin(request: SocialLoginRequest) =
        viewModelScope.launch { repository.socialLogin(request).collect { _response.value = it } }
}
