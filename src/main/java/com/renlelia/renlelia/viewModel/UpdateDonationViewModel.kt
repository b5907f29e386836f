/*
 * Updates a donation by sending the request to the repository and writing each emitted result into
 * LiveData; updateDonation starts the collection, and the UI reads response.
 */
package com.renlelia.renlelia.viewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.renlelia.renlelia.model.request.UpdateDonationRequest
import com.renlelia.renlelia.model.response.CommonResponse
import com.renlelia.renlelia.repository.Repository
import com.renlelia.renlelia.util.NetworkResult

import javax.inject.Inject

import kotlinx.coroutines.launch

class UpdateDonationViewModel
    @Inject
    constructor(private val repository: Repository, application: Application) :
    AndroidViewModel(application) {

    // The UI observes it through response and clears it before a new save.
    val _response = MutableLiveData<NetworkResult<CommonResponse>>()
    val response: LiveData<NetworkResult<CommonResponse>> = _response

    // Returns the launched Job, which a caller can cancel to stop collecting before the ViewModel
    // is cleared.
    fun updateDonation(updateDonationRequest: UpdateDonationRequest) =
        viewModelScope.launch {
            // Each emission replaces the previous value, so active observers see the flow's states
            // in order, ending with the last one.
            repository.updateDonation(updateDonationRequest).collect { _response.value = it }
        }
}
