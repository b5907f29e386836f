/*
 * Checks that the app's network wiring reaches a server. A view model taken from a running
 * activity must get a successful FAQ reply. A repository built through the same providers as the
 * Application must turn both an HTTP 500 and a refused connection into NetworkResult.Error.
 */
package com.renlelia.renlelia

import androidx.activity.viewModels
import com.renlelia.renlelia.activity.WelcomeActivity
import com.renlelia.renlelia.di.NetworkModule
import com.renlelia.renlelia.di.NetworkModule_ProvideCurrencyServiceFactory
import com.renlelia.renlelia.di.NetworkModule_ProvideHttpClientFactory
import com.renlelia.renlelia.model.request.LangTokenRequest
import com.renlelia.renlelia.remote.RemoteDataSource
import com.renlelia.renlelia.repository.Repository
import com.renlelia.renlelia.util.NetworkResult
import com.renlelia.renlelia.viewModel.FaqViewModel
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class WiringTest : AppTestBase() {
    private val request = LangTokenRequest(LangTokenRequest.Data("1", ""))

    @Test
    fun viewModelFromAnActivityReachesTheServer() {
        val activity = launch(WelcomeActivity::class.java)
        val vm by activity.viewModels<FaqViewModel>()
        vm.faq(request)
        // The reply arrives asynchronously, so the test polls until the view model publishes a
        // result before checking it.
        waitUntil { vm.response.value != null }
        val result = vm.response.value
        assertTrue(result is NetworkResult.Success)
        assertEquals("1", result!!.data!!.status)
    }

    /** A repository wired as the Application wires it, against the given base URL. */
    private fun repositoryAt(url: String): Repository {
        // The property is set only while the providers build the client and Retrofit; the previous
        // value is then put back so later tests keep their base URL.
        val old = System.getProperty("renlelia.baseUrl")
        System.setProperty("renlelia.baseUrl", url)
        try {
            val client = NetworkModule_ProvideHttpClientFactory.create { app }.get()
            val retrofit = NetworkModule.provideRetrofit(client, NetworkModule.provideConverterFactory())
            return Repository(RemoteDataSource(NetworkModule_ProvideCurrencyServiceFactory.create { retrofit }.get()))
        } finally {
            System.setProperty("renlelia.baseUrl", old)
        }
    }

    @Test
    fun httpErrorAndServerDownGiveError() {
        val failing = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Length -1 sends headers with no body, so every request here gets a bare HTTP 500.
        failing.createContext("/") { it.sendResponseHeaders(500, -1); it.close() }
        failing.start()
        val port = failing.address.port
        try {
            assertTrue(runBlocking { repositoryAt("http://127.0.0.1:$port/api/").faq(request).first() } is NetworkResult.Error)
        } finally {
            failing.stop(0)
        }
        // The server is stopped by now, so nothing listens on that port and the failed connection
        // must still come back as an error rather than an exception.
        assertTrue(runBlocking { repositoryAt("http://127.0.0.1:$port/api/").faq(request).first() } is NetworkResult.Error)
    }
}
