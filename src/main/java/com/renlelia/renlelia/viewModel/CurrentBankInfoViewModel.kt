/*
 * Fetches the current bank details by passing a LangTokenRequest to the Repository from a suspend
 * function, leaving coroutine scope and cancellation to the caller. Results reuse the
 * ConnectBankInfoResponse type, wrapped in NetworkResult.
 */
package com.renlelia.renlelia.viewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.renlelia.renlelia.model.request.LangTokenRequest
import com.renlelia.renlelia.model.response.ConnectBankInfoResponse
import com.renlelia.renlelia.repository.Repository
import com.renlelia.renlelia.util.NetworkResult

import javax.inject.Inject

class CurrentBankInfoViewModel @Inject constructor(
    private val repository: Repository, application: Application
) : AndroidViewModel(application) {

    val _response = MutableLiveData<NetworkResult<ConnectBankInfoResponse>>()
    val response: LiveData<NetworkResult<ConnectBankInfoResponse>> = _response

    /**
     * Returns whatever the repository call yields, unchanged.
     */
    suspend fun getCurrentBankInfo(request: LangTokenRequest) =
        repository.getCurrentBankInfo(request)
}
