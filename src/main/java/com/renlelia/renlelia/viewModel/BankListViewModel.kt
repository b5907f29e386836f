package com.renlelia.renlelia.viewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.renlelia.renlelia.model.request.LangTokenRequest
import com.renlelia.renlelia.repository.Repository

import javax.inject.Inject

class BankListViewModel @Inject constructor(
    private val repository: Repository, application: Application
) : AndroidViewModel(application) {

    /**
     * Returns the repository's cold flow for the caller to collect in its own scope; each
     * collection sends the request again.
     */
    suspend fun getBankList(request: LangTokenRequest) =
        repository.getBankList(request)
}
