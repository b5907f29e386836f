/*
 * Exercises the card screens and the Stripe payment screen against the in-process backend. Cards
 * are saved or read through payment/saveUserCard and payment/getUserCardList with the account's
 * bearer token, while the screens are driven through their views and checked by toasts, dialogs,
 * drawables and server state. The static CardType brand detector is also checked on its own. The
 * payment screen is observed through PaymentConfiguration, PaymentLauncher's test-result hook and
 * the "Payment Result:" log tag; that hook is global, so the test that sets it clears it again in
 * a finally block.
 */
package com.renlelia.renlelia

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.renlelia.renlelia.activity.AddCardActivity
import com.renlelia.renlelia.activity.CardListActivity
import com.renlelia.renlelia.activity.PaymentDemoActivity
import com.renlelia.renlelia.interFace.CardTypeDetect
import com.renlelia.renlelia.util.CardType
import com.stripe.android.PaymentConfiguration
import com.stripe.android.payments.paymentlauncher.PaymentLauncher
import com.stripe.android.payments.paymentlauncher.PaymentResult
import com.stripe.android.view.CardInputWidget
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class CardsTest : AppTestBase() {
    /**
     * Lists the account's saved cards: "data" holds an array of cards, and once none remain the
     * server answers with status "6".
     */
    private fun cards(bearer: String) = post("payment/getUserCardList", mapOf("langType" to "1"), bearer)

    /** Lays the list out so its rows exist. */
    private fun RecyclerView.row(i: Int): View {
        // Rows are bound only during layout, so the list is measured and laid out at 1080x1920
        // first; position i must fall within that area, or the !! fails.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        return findViewHolderForAdapterPosition(i)!!.itemView
    }

    private fun EditText.type(s: String) = setText(s)

    @Test
    fun savedCardIsListedAndDeletedAfterAsking() {
        val bearer = signedIn("cardlist@example.com").bearer_token
        // Seeds a card through the API so the list screen has a row to show.
        post("payment/saveUserCard", mapOf("holderName" to "Ann List", "number" to "5555555555554444", "expMonth" to "12",
            "expYear" to "2030", "cvv" to "123", "isDefault" to ""), bearer)
        val a = launch(CardListActivity::class.java)
        val rv = a.findViewById<RecyclerView>(R.id.rvCard)
        // The list loads from the server asynchronously, so the test waits for exactly one row.
        waitUntil { rv.adapter!!.itemCount == 1 }
        val row = rv.row(0)
        // The row masks the number, showing only the last four digits after four groups of stars.
        assertEquals("**** **** **** **** 4444", row.findViewById<TextView>(R.id.tvNumber).text.toString())
        assertEquals("Ann List", row.findViewById<TextView>(R.id.txtName).text.toString())
        assertEquals("12/2030", row.findViewById<TextView>(R.id.txtValid).text.toString())
        a.findViewById<View>(R.id.addCardImg).performClick()
        // The add button opens AddCardActivity in edit mode (IsEdit true) rather than plain add.
        assertTrue(waitForStarted(AddCardActivity::class.java).getBooleanExtra("IsEdit", false))

        row.findViewById<View>(R.id.deleteImg).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Deleting asks first, in an AlertDialog whose positive button reads "Delete my card".
        assertEquals("Delete my card", dialog.getButton(DialogInterface.BUTTON_POSITIVE).text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Removing the last card hides the list and toasts "No card added yet.", and the server
        // then reports no cards.
        waitUntil { rv.visibility == View.GONE }
        assertEquals("No card added yet.", toastText())
        assertEquals("6", cards(bearer)["status"].asString)
    }

    @Test
    fun aSecondDeletionIsNotAnsweredWithTheFirstOnesResult() {
        val bearer = signedIn("carddeletetwice@example.com").bearer_token
        for (number in listOf("5555555555554444", "4242424242424242"))
            post("payment/saveUserCard", mapOf("holderName" to "Ann Twice", "number" to number, "expMonth" to "12",
                "expYear" to "2030", "cvv" to "123", "isDefault" to ""), bearer)
        val a = launch(CardListActivity::class.java)
        val rv = a.findViewById<RecyclerView>(R.id.rvCard)
        waitUntil { rv.adapter!!.itemCount == 2 }
        // The first card goes elsewhere, so deleting it here is answered "Card not found."
        post("payment/removeUserCard", mapOf("userCardId" to cards(bearer)["data"].asJsonArray[0].asJsonObject["userCardId"].asString), bearer)
        // Counts every shown toast with this text, since a later toast would replace the latest
        // one that toastText reads.
        val notFound = { shadowOf(app).shownToasts.count { it.view?.findViewById<TextView>(R.id.custom_toast_text)?.text?.toString() == "Card not found." } }
        for (i in 0..1) {
            rv.row(i).findViewById<View>(R.id.deleteImg).performClick()
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            // Waiting for the first delete's "Card not found." answer before tapping the second
            // delete separates the two answers; the final count of exactly one shows the
            // successful second delete was not reported as that failure.
            if (i == 0) waitUntil { notFound() == 1 }
        }
        waitUntil { rv.visibility == View.GONE }
        assertEquals(1, notFound())
    }

    @Test
    fun addCardFormatsTheNumberShowsTheBrandAndSaves() {
        val bearer = signedIn("addcard@example.com").bearer_token
        val a = launch(AddCardActivity::class.java)
        assertEquals("Add Card", a.findViewById<TextView>(R.id.btnAddCard).text.toString())
        val number = a.findViewById<EditText>(R.id.etCardNumber)
        // Sixteen digits get a dash after every four, and the leading 4 selects the visa drawable;
        // createdFromResId names the resource the image was built from.
        number.type("4242424242424242")
        assertEquals("4242-4242-4242-4242", number.text.toString())
        assertEquals(R.drawable.visa, shadowOf(a.findViewById<ImageView>(R.id.cardImg).drawable).createdFromResId)
        a.findViewById<EditText>(R.id.etName).type("Ann Add")
        a.findViewById<EditText>(R.id.etCVV).type("123")
        a.findViewById<EditText>(R.id.etExpMonth).type("11")
        a.findViewById<EditText>(R.id.etExpYear).type("2031")
        a.findViewById<View>(R.id.btnAddCard).performClick()
        // Saving finishes the screen once the server answers; the server keeps only the last four
        // digits and a lower-case brand.
        waitUntil { a.isFinishing }
        assertEquals("Your card has been saved.", toastText())
        val card = cards(bearer)["data"].asJsonArray[0].asJsonObject
        assertEquals("4242", card["last4"].asString)
        assertEquals("visa", card["cardBrand"].asString)
    }

    @Test
    fun addCardChecksRunInOrderWithTheBrandLength() {
        signedIn("cardchecks@example.com")
        val a = launch(AddCardActivity::class.java, Intent().putExtra("IsEdit", true))
        // IsEdit relabels the button "Replace Card"; the checks are the same as when adding.
        assertEquals("Replace Card", a.findViewById<TextView>(R.id.btnAddCard).text.toString())
        // Each step fills one more field, taps, and expects the next check's message. The checks
        // therefore run name, number, number length, CVV, CVV length, month, year, year validity.
        // For example, 16 digits starting 37 are rejected as AMEX, then 15 pass; a 2-digit CVV is
        // rejected and 4 digits accepted; the 2-digit year "30" is invalid.
        val steps = listOf(
            null to R.string.enter_card_holder_name,
            (R.id.etName to "Ann Checks") to R.string.enter_card_number,
            (R.id.etCardNumber to "3782822463100051") to R.string.enter_card_valid_number, // AMEX takes 15 digits
            (R.id.etCardNumber to "378282246310005") to R.string.enter_cvv,
            (R.id.etCVV to "12") to R.string.enter_cvv_valid,
            (R.id.etCVV to "1234") to R.string.enter_expiry,
            (R.id.etExpMonth to "12") to R.string.enter_expiry_year,
            (R.id.etExpYear to "30") to R.string.enter_expiry_year_invalid)
        for ((input, message) in steps) {
            // A null input taps with nothing typed, giving the first check's message.
            input?.let { (id, text) -> a.findViewById<EditText>(id).type(text) }
            a.findViewById<View>(R.id.btnAddCard).performClick()
            assertEquals(a.getString(message), toastText())
        }
        // The brand drawable follows the last number typed, the 15-digit AMEX one.
        assertEquals(R.drawable.american_express, shadowOf(a.findViewById<ImageView>(R.id.cardImg).drawable).createdFromResId)
    }

    @Test
    fun cardBrandFollowsTheNumberPrefix() {
        var reported: String? = null
        // CardType reports the brand through a statically set listener rather than a return value,
        // so the test records each reported brand.
        CardType.setCardTypeDetect(object : CardTypeDetect {
            override fun cardType(type: String?) { reported = type }
        })
        // Each prefix must report its brand string; "4111-1111" shows dashes are accepted, while
        // "1234" and a lone "3" report an empty brand. The input is the assertion message, so a
        // failing case names itself.
        mapOf("4111-1111" to "VISA", "5105" to "MASTERCARD", "2221" to "MASTERCARD", "3714" to "AMEX", "6011" to "DISCOVER",
            "3530" to "JCB", "3056" to "DINERSCLUB", "6759" to "MAESTRO", "6212" to "UNION", "1234" to "", "3" to "")
            .forEach { (n, brand) -> CardType.fromCardNumber(n); assertEquals(n, brand, reported) }
    }

    /** The payment screen for amount, with a complete card typed in. */
    private fun paymentDemo(amount: String): PaymentDemoActivity {
        // The screen reads the Stripe configuration in onCreate, before its own init (as an earlier payment left it).
        PaymentConfiguration.init(app, "pk_earlier")
        // The card widget is filled only after launch, so the screen's key request is already on
        // its way.
        return launch(PaymentDemoActivity::class.java,
            Intent().putExtra("Amount", amount).putExtra("LangType", "1").putExtra("CharityId", "1")).apply {
            findViewById<CardInputWidget>(R.id.cardInputWidget).apply {
                setCardNumber("4242424242424242"); setExpiryDate(12, 2030); setCvcCode("123")
            }
        }
    }

    @Test
    fun paymentDemoFetchesKeysAndConfirmsThroughStripe() {
        signedIn("paydemo@example.com")
        val a = paymentDemo("5")
        // The screen fetches its key from the server and reinitialises PaymentConfiguration; the
        // key changing from "pk_earlier" shows that the fetch has finished.
        waitUntil { PaymentConfiguration.getInstance(app).publishableKey == "pk_test_renlelia_standin" }
        // The key request also leaves one pending payment for this account on the server.
        assertEquals(1, server.pendingPayments("paydemo@example.com").size)
        // Each payment attempt logs one entry under the "Payment Result:" tag.
        val results = { ShadowLog.getLogsForTag("Payment Result:").map { it.msg } }
        a.findViewById<View>(R.id.btnAddCard).performClick()
        waitUntil { results().size == 1 }
        // With no test result set, the first confirmation fails under Robolectric and logs a
        // message starting "Failed".
        assertTrue(results()[0].startsWith("Failed"))
        // setTestResult makes PaymentLauncher answer Completed; the finally block resets it so
        // other tests see the default behaviour.
        PaymentLauncher.setTestResult(PaymentResult.Completed)
        try {
            a.findViewById<View>(R.id.btnAddCard).performClick()
            waitUntil { results().size == 2 }
            assertEquals("Completed!", results()[1])
        } finally {
            PaymentLauncher.setTestResult(null)
        }
    }

    @Test
    fun paymentDemoRefusedKeysCloseTheProgressAndPayWaitsForThem() {
        signedIn("paydemorefused@example.com")
        val a = paymentDemo("1")
        // An amount of "1" makes the server refuse the keys; the screen toasts the minimum-amount
        // message and closes its progress dialog.
        waitUntil { toastText() == "The minimum amount for donation starts with \$2" }
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        a.findViewById<View>(R.id.btnAddCard).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Without keys, tapping pay starts no payment: even after the main looper idles, nothing
        // is logged under "Payment Result:".
        assertTrue(ShadowLog.getLogsForTag("Payment Result:").isEmpty())
    }
}
