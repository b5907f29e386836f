/*
 * Forwards a ConnectBankInfoRequest to the injected Repository from a suspend function, so the
 * caller picks the coroutine it runs in and gets the repository's result directly. A mutable
 * LiveData and a read-only view of that same object are both exposed for NetworkResult values.
 */
package com.renlelia.renlelia.viewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.renlelia.renlelia.model.request.ConnectBankInfoRequest
import com.renlelia.renlelia.model.response.ConnectBankInfoResponse
import com.renlelia.renlelia.repository.Repository
import com.renlelia.renlelia.util.NetworkResult

import javax.inject.Inject

class ConnectBankInfoViewModel @Inject constructor(
    private val repository: Repository, application: Application
) : AndroidViewModel(application) {

    val _response = MutableLiveData<NetworkResult<ConnectBankInfoResponse>>()
    /**
     * Same object as _response, typed read-only so observers cannot set values through it.
     */
    val response: LiveData<NetworkResult<ConnectBankInfoResponse>> = _response

    suspend fun connectBankInfo(request: ConnectBankInfoRequest) =
        repository.connectBankInfo(request)
}
