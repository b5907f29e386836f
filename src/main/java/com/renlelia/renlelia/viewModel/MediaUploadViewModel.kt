/*
 * Uploads a multipart file part together with a request body through the repository, and
 * republishes every result that the repository's flow emits on LiveData. Only the read-only
 * response is public, so observers cannot post values themselves.
 */
package com.renlelia.renlelia.viewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.renlelia.renlelia.model.response.MediaUploadResponse
import com.renlelia.renlelia.repository.Repository
import com.renlelia.renlelia.util.NetworkResult

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

import okhttp3.MultipartBody
import okhttp3.RequestBody

@HiltViewModel
class MediaUploadViewModel @Inject constructor(
    private val repository: Repository,
    application: Application
) : AndroidViewModel(application) {
    private val _response = MutableLiveData<NetworkResult<MediaUploadResponse>>()
    val response: LiveData<NetworkResult<MediaUploadResponse>> = _response

    fun mediaUpload(
        request: RequestBody,
        file: MultipartBody.Part,
    ) = viewModelScope.launch {
        // Setting value must happen on the main thread, and that holds here because viewModelScope
        // runs this collection on the main dispatcher.
        repository.mediaUpload(request, file).collect { values ->
            _response.value = values
        }
    }
}
