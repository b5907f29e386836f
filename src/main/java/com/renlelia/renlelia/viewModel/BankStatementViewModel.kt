/*
 * Loads the bank statement through the repository and hands each result to observers of response.
 */
package com.renlelia.renlelia.viewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.renlelia.renlelia.model.request.LangTokenRequest
import com.renlelia.renlelia.model.response.BankStatementResponse
import com.renlelia.renlelia.repository.Repository
import com.renlelia.renlelia.util.NetworkResult

import javax.inject.Inject

import kotlinx.coroutines.launch

class BankStatementViewModel @Inject constructor(
    private val repository: Repository,
    application: Application
) : AndroidViewModel(application) {

    /**
     * Written only by bankStatement; response exposes the same object read-only.
     */
    val _response = MutableLiveData<NetworkResult<BankStatementResponse>>()
    val response: LiveData<NetworkResult<BankStatementResponse>> = _response

    /**
     * Each call starts a new collection in viewModelScope, which is cancelled when the view model
     * is cleared.
     */
    fun bankStatement(request: LangTokenRequest) = viewModelScope.launch {
        // Collection runs on the main thread of viewModelScope, which setting value requires.
        repository.bankStatement(request).collect { values ->
            _response.value = values
        }
    }
}
