/*
 * An OkHttp interceptor that sets a bearer authorization header on every outgoing request, using
 * the token read from PreferenceManager.
 */
package com.renlelia.renlelia.di

import android.content.Context

import com.renlelia.renlelia.util.PreferenceManager

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class AuthorizationInterceptor(context: Context) : Interceptor {

    val pref = PreferenceManager(context)
    override fun intercept(chain: Interceptor.Chain): Response {

        val newRequest = signedRequest(chain.request())
        return chain.proceed(newRequest)
    }

    private fun signedRequest(request: Request): Request {


        // The token is read again on each request, so a token saved after login is used without
        // rebuilding the client. When nothing is stored, toString() yields text that still goes
        // into the header.
        val storedToken = pref.getString("barear_token").toString()
        // The stored token may be wrapped in quotes
        val token = storedToken.replace("\"","")
        // header() replaces any existing authorization header instead of adding a second one.
        return request.newBuilder()
            .header("authorization", "Bearer $token")
            .build()

    }
}
