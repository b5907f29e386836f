/*
 * Deletes a donation via the Repository and publishes each NetworkResult from the returned flow to
 * LiveData observers. deleteDonation launches the collection in viewModelScope, tying its lifetime
 * to this ViewModel.
 */
package com.renlelia.renlelia.viewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.renlelia.renlelia.model.request.DeleteDonationRequest
import com.renlelia.renlelia.model.response.CommonResponse
import com.renlelia.renlelia.repository.Repository
import com.renlelia.renlelia.util.NetworkResult

import javax.inject.Inject

import kotlinx.coroutines.launch

class DeleteDonationViewModel @Inject constructor(private val repository: Repository, application: Application
) : AndroidViewModel(application) {

    val _response = MutableLiveData<NetworkResult<CommonResponse>>()
    val response: LiveData<NetworkResult<CommonResponse>> = _response

    /**
     * Returns the Job; repeated calls each start an independent collection writing to the same
     * LiveData.
     */
    fun deleteDonation(deleteDonationRequest: DeleteDonationRequest) =
            viewModelScope.launch {
            // Direct value assignment runs on viewModelScope's main-thread dispatcher, so
            // observers get every emission in order.
            repository.deleteDonation(deleteDonationRequest).collect{ _response.value = it }
    }
}
