/*
 * Forwards a NotificationRequest to the remote data source's notificationRequest call and returns
 * its Retrofit response, leaving success handling to callers.
 */
package com.renlelia.renlelia.repository

import com.renlelia.renlelia.model.request.NotificationRequest
import com.renlelia.renlelia.model.response.NotificationResponse
import retrofit2.Response

internal suspend fun Repository.notificationDataRemote(request: NotificationRequest): Response<NotificationResponse> =
    remoteDataSource.notificationRequest(request)
