/*
 * Saves personal details through the repository and passes each result to observers as a
 * NetworkResult holding a LoginResponse. savePersonalDetails collects the repository's stream into
 * _response, and the UI reads the same data through getResponse().
 */
package com.renlelia.renlelia.viewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.renlelia.renlelia.model.request.SavePersonalDetailsRequest
import com.renlelia.renlelia.model.response.LoginResponse
import com.renlelia.renlelia.repository.Repository
import com.renlelia.renlelia.util.NetworkResult

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class SavePersonalDetailsViewModel @Inject constructor(
    private val repository: Repository,
    application: Application
) : AndroidViewModel(application) {

    /**
     * Publicly writable, unlike response, which is the same object typed as read-only LiveData.
     */
    val _response = MutableLiveData<NetworkResult<LoginResponse>>()
    /**
     * Kept private and exposed through getResponse(); callers clear a held result through
     * _response before a new save.
     */
    private val response: LiveData<NetworkResult<LoginResponse>> = _response

    /**
     * The returned Job lets a caller cancel the save early, and viewModelScope cancels it when the
     * ViewModel is cleared.
     */
    fun savePersonalDetails(request: SavePersonalDetailsRequest): Job = viewModelScope.launch {
        repository.savePersonalDetails(request).collect {
            _response.value = it
        }
    }

    /**
     * Returns the same LiveData object on every call, so each observer sees the latest value
     * written by savePersonalDetails.
     */
    fun getResponse(): LiveData<NetworkResult<LoginResponse>> {
        return response
    }
}
