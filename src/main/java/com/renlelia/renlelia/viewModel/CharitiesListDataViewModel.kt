/*
 * Requests the charity list and feeds every result to response, which the list screen observes.
 */
package com.renlelia.renlelia.viewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.renlelia.renlelia.model.request.GetCharitiesListRequest
import com.renlelia.renlelia.model.response.CharitiesListResponse
import com.renlelia.renlelia.repository.Repository
import com.renlelia.renlelia.util.NetworkResult

import javax.inject.Inject

import kotlinx.coroutines.launch

class CharitiesListDataViewModel @Inject constructor(
    private val repository: Repository,
    application: Application
) : AndroidViewModel(application) {

    /**
     * Only getCharitiesList writes this holder.
     */
    private val _response = MutableLiveData<NetworkResult<CharitiesListResponse>>()
    /**
     * Read-only view of the same holder for observers.
     */
    val response: LiveData<NetworkResult<CharitiesListResponse>> = _response

    /**
     * Overlapping calls (search, paging, refresh) are not cancelled; each writes its result to
     * response as it arrives.
     */
    fun getCharitiesList(request: GetCharitiesListRequest) = viewModelScope.launch {
        // Values are set on the main thread, and the call that finishes last wins, so a slow early
        // request can replace a newer list.
        repository.getCharitiesList(request).collect { values ->
            _response.value = values
        }
    }
}
