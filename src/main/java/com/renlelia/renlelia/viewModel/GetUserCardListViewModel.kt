/*
 * Requests the user's card list for a LangTokenRequest and relays each NetworkResult from the
 * repository flow into response, where a screen can observe it.
 */
package com.renlelia.renlelia.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.renlelia.renlelia.model.request.LangTokenRequest
import com.renlelia.renlelia.model.response.GetUserCardListResponse
import com.renlelia.renlelia.repository.Repository
import com.renlelia.renlelia.util.NetworkResult
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class GetUserCardListViewModel @Inject constructor(
    private val repository: Repository,
    application: Application
) : AndroidViewModel(application) {

    val _response: MutableLiveData<NetworkResult<GetUserCardListResponse>> = MutableLiveData()
    val response : LiveData<NetworkResult<GetUserCardListResponse>> =_response


    fun getUserCardList(request: LangTokenRequest) = viewModelScope.launch {
        // collect suspends until the repository flow completes. Each emitted value replaces the
        // previous one in _response rather than accumulating, and the coroutine ends with the flow
        // or when viewModelScope is cancelled.
        repository.getUserCardList(request).collect{values->
            _response.value=values
        }
    }
}
