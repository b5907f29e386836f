/*
 * Signs a user up by forwarding the request to the repository and pushing each result of the
 * returned flow into LiveData that the UI observes.
 */
package com.renlelia.renlelia.viewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.renlelia.renlelia.model.request.SignupRequest
import com.renlelia.renlelia.model.response.CommonResponse
import com.renlelia.renlelia.repository.Repository
import com.renlelia.renlelia.util.NetworkResult

import javax.inject.Inject

import kotlinx.coroutines.launch

class SignUpViewModel
@Inject
constructor(private val repository: Repository, application: Application) :
    AndroidViewModel(application) {

    /** Result of the sign-up request */
    val _response = MutableLiveData<NetworkResult<CommonResponse>>()
    // This is the same object as _response, exposed read-only, so observers see every value signUp
    // writes.
    val response: LiveData<NetworkResult<CommonResponse>> = _response

    // Each call launches a new collector; overlapping calls write to the same LiveData, so
    // observers keep whichever emission came last.
    fun signUp(signupRequest: SignupRequest) =
        viewModelScope.launch { repository.signUp(signupRequest).collect { _response.value = it } }
}
