/*
 * Forwards a LangTokenRequest to the injected repository's disConnectBankInfo flow and republishes
 * every emitted NetworkResult through response. Collection runs in viewModelScope, so it is
 * cancelled when the view model is cleared.
 */
package com.renlelia.renlelia.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.renlelia.renlelia.model.request.LangTokenRequest
import com.renlelia.renlelia.model.response.CommonResponse
import com.renlelia.renlelia.repository.Repository
import com.renlelia.renlelia.util.NetworkResult
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class DisConnectBankInfoViewModel @Inject constructor(
    private val repository: Repository,
    application: Application
) : AndroidViewModel(application) {

    val _response: MutableLiveData<NetworkResult<CommonResponse>> = MutableLiveData()
    val response : LiveData<NetworkResult<CommonResponse>> =_response


    /**
     * Returns the launched Job. Each call starts its own collection, so overlapping calls can
     * interleave their results in the same LiveData.
     */
    fun disConnectBankInfo(request: LangTokenRequest) = viewModelScope.launch {
        repository.disConnectBankInfo(request).collect{values->
            _response.value=values
        }
    }
}
