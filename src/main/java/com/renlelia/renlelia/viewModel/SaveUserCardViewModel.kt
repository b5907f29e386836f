/*
 * Saves a user card by sending the request to the repository and republishing each result its flow
 * emits as LiveData; saveUserCard starts the collection, and screens observe response.
 */
package com.renlelia.renlelia.viewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.renlelia.renlelia.model.request.SaveUserCardRequest
import com.renlelia.renlelia.model.response.CommonResponse
import com.renlelia.renlelia.repository.Repository
import com.renlelia.renlelia.util.NetworkResult

import javax.inject.Inject

import kotlinx.coroutines.launch

class SaveUserCardViewModel
@Inject
constructor(private val repository: Repository, application: Application) :
    AndroidViewModel(application) {

    /** Result of the save-card request */
    val _response = MutableLiveData<NetworkResult<CommonResponse>>()
    val response: LiveData<NetworkResult<CommonResponse>> = _response

    // Values are set directly because viewModelScope runs on the main dispatcher, and collection
    // is cancelled when the ViewModel is cleared.
    fun saveUserCard(request: SaveUserCardRequest) =
        viewModelScope.launch { repository.saveUserCard(request).collect { _response.value = it } }
}
