/*
 * Sends a ResendVerificationRequest to the repository's forgotPassword flow. Every NetworkResult
 * it yields is pushed into response, so observers can follow the request's progress to its final
 * outcome.
 */
package com.renlelia.renlelia.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.renlelia.renlelia.model.request.ResendVerificationRequest
import com.renlelia.renlelia.model.response.CommonResponse
import com.renlelia.renlelia.repository.Repository
import com.renlelia.renlelia.util.NetworkResult
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class ForgotPasswordViewModel @Inject constructor(
    private val repository: Repository,
    application: Application,
) : AndroidViewModel(application) {

    val _response: MutableLiveData<NetworkResult<CommonResponse>> = MutableLiveData()
    val response : LiveData<NetworkResult<CommonResponse>> =_response


    /**
     * Nothing stops a second call while one is in flight. Both coroutines then write to _response,
     * and observers see whichever emission arrived last.
     */
    fun forgotPassword(resendVerificationRequest: ResendVerificationRequest) = viewModelScope.launch {
        repository.forgotPassword(resendVerificationRequest).collect{values->
            _response.value=values
        }
    }
}
