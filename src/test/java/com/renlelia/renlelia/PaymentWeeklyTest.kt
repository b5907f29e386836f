/*
 * Robolectric tests for the weekly payment screen, which is launched with a list of selected
 * charities and then driven through its RecyclerView rows. `weekly` builds the launch intent and
 * `row` returns a row's item view once a view holder is bound for it. Results are checked in three
 * places: the activity's `charitiesList`, the activities it starts, and the subscription data the
 * test server returns after payment. Call `row` only after `weekly` has launched the activity.
 */
package com.renlelia.renlelia

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.renlelia.renlelia.activity.CharityDetailActivity
import com.renlelia.renlelia.activity.PaymentWeeklyActivity
import com.renlelia.renlelia.activity.WebViewActivity
import com.renlelia.renlelia.model.response.CharitiesListResponse
import com.renlelia.renlelia.model.response.LoginResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.Serializable

@RunWith(RobolectricTestRunner::class)
class PaymentWeeklyTest : AppTestBase() {

    private fun weekly(login: LoginResponse, vararg ids: String): PaymentWeeklyActivity {
        // Each id is looked up with `charity(login, id)` and copied with `isSelect = true`. The
        // result is wrapped in an `ArrayList` so it can be put under "CharitiesList" as a
        // `Serializable` extra.
        val chosen = ArrayList(ids.map { charity(login, it).copy(isSelect = true) })
        return launch(PaymentWeeklyActivity::class.java, Intent().putExtra("CharitiesList", chosen as Serializable))
    }

    private fun PaymentWeeklyActivity.row(pos: Int): View {
        val rv = findViewById<RecyclerView>(R.id.rvTypesDonate)
        // Holders exist only after a layout pass, so right after launch or after a removal the
        // lookup can return null. Waiting first keeps the `!!` below from throwing.
        waitUntil { rv.findViewHolderForAdapterPosition(pos) != null }
        return rv.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    @Test
    fun removeKeepsTheLastAndPayStartsTheWeeklyCheckout() {
        val login = signedIn("weeklypay@example.com")
        val a = weekly(login, "1", "6")
        // Closing row 0 removes charity 1 and leaves ["6"].
        a.row(0).findViewById<View>(R.id.ivClose).performClick()
        waitUntil { a.charitiesList.map { it.id } == listOf("6") }
        // Closing the only remaining row is refused with a toast, and the list still holds one
        // charity.
        a.row(0).findViewById<View>(R.id.ivClose).performClick()
        assertEquals("Minimum one charities required", toastText())
        assertEquals(1, a.charitiesList.size)
        a.findViewById<EditText>(R.id.amount_id).setText("7")
        a.findViewById<View>(R.id.payButton).performClick()
        val web = waitForStarted(WebViewActivity::class.java)
        assertEquals("1", web.getStringExtra("From"))
        // `markPaid` returns true when the server accepts the checkout link passed to the web view
        // as "UrlLink".
        assertEquals(true, server.markPaid(web.getStringExtra("UrlLink")!!))
        // After paying 7, the only weekly subscription should be (6, 7), so the removed charity 1
        // was never charged.
        val weekly = post("users/mydonation", mapOf("langType" to "1", "token" to ""), login.bearer_token)
            .getAsJsonObject("data").getAsJsonArray("subscriptionList").map { it.asJsonObject }
        assertEquals(listOf("6" to "7"), weekly.map { it["userIdTo"].asString to it["amount"].asString })
    }

    @Test
    fun learnMoreOpensDetailAndBackReturnsTheList() {
        val a = weekly(signedIn("weeklyback@example.com"), "2", "9")
        // Row 1 is the second charity passed in, id "9", which the detail screen receives as
        // "CharitiesDetail".
        a.row(1).findViewById<View>(R.id.learnMoreView).performClick()
        val detail = waitForStarted(CharityDetailActivity::class.java)
        assertEquals("9", detail.getParcelableExtra<CharitiesListResponse.Data>("CharitiesDetail")!!.id)
        // Going back sets a result whose "result" list still holds both charities in their
        // original order.
        a.onBackPressedDispatcher.onBackPressed()
        val result = shadowOf(a).resultIntent.getParcelableArrayListExtra<CharitiesListResponse.Data>("result")!!
        assertEquals(listOf("2", "9"), result.map { it.id })
    }
}
