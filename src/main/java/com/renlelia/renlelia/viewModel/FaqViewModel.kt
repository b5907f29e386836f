/*
 * Loads FAQ data for a LangTokenRequest through the injected repository and mirrors each flow
 * emission into a private MutableLiveData. Screens observe it through the read-only response.
 */
package com.renlelia.renlelia.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.renlelia.renlelia.model.request.LangTokenRequest
import com.renlelia.renlelia.model.response.FaqResponse
import com.renlelia.renlelia.repository.Repository
import com.renlelia.renlelia.util.NetworkResult
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class FaqViewModel @Inject constructor(
    private val repository: Repository,
    application: Application
) : AndroidViewModel(application) {

    private val _response: MutableLiveData<NetworkResult<FaqResponse>> = MutableLiveData()
    val response : LiveData<NetworkResult<FaqResponse>> =_response


    /**
     * viewModelScope runs on the main dispatcher, which assigning value requires. LiveData keeps
     * only the latest result, so an observer that attaches late sees just the last emission.
     */
    fun faq(request: LangTokenRequest) = viewModelScope.launch {
        repository.faq(request).collect{values->
            _response.value=values
        }
    }
}
