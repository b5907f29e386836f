/*
 * Sends a remove-card request through the repository and passes each result to observers as
 * LiveData. removeUserCard collects the repository's stream in viewModelScope and writes every
 * NetworkResult into _response, which response exposes as read-only LiveData.
 */
package com.renlelia.renlelia.viewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.renlelia.renlelia.model.request.RemoveUserCardRequest
import com.renlelia.renlelia.model.response.CommonResponse
import com.renlelia.renlelia.repository.Repository
import com.renlelia.renlelia.util.NetworkResult

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class RemoveUserCardViewModel @Inject constructor(
    private val repository: Repository,
    application: Application
) : AndroidViewModel(application) {

    val _response = MutableLiveData<NetworkResult<CommonResponse>>()
    val response: LiveData<NetworkResult<CommonResponse>> = _response

    /**
     * Each call starts a new coroutine, so overlapping calls all write to the same _response and
     * observers see whichever value was set last.
     */
    fun removeUserCard(request: RemoveUserCardRequest): Job = viewModelScope.launch {
        repository.removeUserCard(request).collect {
            _response.value = it
        }
    }
}
