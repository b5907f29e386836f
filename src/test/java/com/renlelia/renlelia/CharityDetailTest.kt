/*
 * Tests the charity detail screen under Robolectric. Each test fetches a real charity record from
 * the test server's list call, hands it to CharityDetailActivity as a Parcelable extra under
 * "CharitiesDetail", then drives the views and checks what the screen shows or starts. The
 * top-level charity() extension only needs post and a login, so any AppTestBase subclass can use
 * it. The tests cover contact fields falling back to NA, the media strip with its popup gallery
 * and video player, and the social link buttons. They also cover the two ways out: donate starts
 * OneOffDonationActivity, and select finishes with the charity as the result.
 */
package com.renlelia.renlelia

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.Parcelable
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.google.gson.Gson
import com.renlelia.renlelia.activity.CharityDetailActivity
import com.renlelia.renlelia.activity.OneOffDonationActivity
import com.renlelia.renlelia.model.response.CharitiesListResponse
import com.renlelia.renlelia.model.response.LoginResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** A charity as users/getCharitiesList sends it. */
fun AppTestBase.charity(login: LoginResponse, id: String): CharitiesListResponse.Data {
    // Asks for one page of up to 500 charities with an empty search and an empty category list, so
    // every charity the tests use is expected in this single reply. The login's token goes in the
    // body and its bearer token is passed separately.
    val reply = post("users/getCharitiesList", mapOf("langType" to "1", "token" to login.data.token, "search" to "",
        "categoryId" to listOf<String>(), "limit" to "500", "page" to 1), login.bearer_token)
    // single throws when no record has the id or when several do, so a bad fixture fails here
    // rather than in a later view assertion.
    return Gson().fromJson(reply, CharitiesListResponse::class.java).data.single { it.id == id }
}

@RunWith(RobolectricTestRunner::class)
class CharityDetailTest : AppTestBase() {
    /**
     * Signs in with the given email, then looks up the charity by id under that session.
     */
    private fun charity(email: String, id: String) = charity(signedIn(email), id)

    /**
     * The cast to Parcelable selects the Parcelable overload of putExtra, so the record travels
     * whole rather than as separate fields.
     */
    private fun detail(c: CharitiesListResponse.Data) =
        launch(CharityDetailActivity::class.java, Intent().putExtra("CharitiesDetail", c as Parcelable))

    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    @Test
    fun showsTheCharityWithNAForEmptyContacts() {
        val c = charity("detailshow@example.com", "1")
        // copy blanks both contact fields, so this launch checks the NA fallback while name,
        // category, about, address and website still come from the record.
        val a = detail(c.copy(charity_contact_number = "", charity_email_address = ""))
        assertEquals("Paws Rescue Australia", text(a, R.id.txtName))
        assertEquals("Animals", text(a, R.id.txtCategoryName))
        assertEquals(c.about, text(a, R.id.tvAbout))
        assertEquals(c.address, a.findViewById<EditText>(R.id.etAddress).text.toString())
        assertEquals("NA", a.findViewById<EditText>(R.id.etPhone).text.toString())
        assertEquals("NA", a.findViewById<EditText>(R.id.etEmail).text.toString())
        assertEquals("https://pawsrescue.example", text(a, R.id.etWebsite))
        // A second launch with the unchanged record shows the real phone number, which proves the
        // NA above came from the blank value.
        assertEquals(c.charity_contact_number, detail(c).findViewById<EditText>(R.id.etPhone).text.toString())
    }

    @Test
    fun galleryOpensPagerWithCountAndPlaysVideos() {
        val a = detail(charity("gallery@example.com", "3"))
        val strip = a.findViewById<RecyclerView>(R.id.rvImg)
        // The assertions below expect charity 3's strip to hold an image at position 0 and a video
        // at position 2. Only video tiles show the ic_paly overlay.
        waitUntil { strip.findViewHolderForAdapterPosition(2) != null }
        val video = strip.findViewHolderForAdapterPosition(2)!!.itemView
        assertEquals(View.VISIBLE, video.findViewById<View>(R.id.ic_paly).visibility)
        assertEquals(View.GONE, strip.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ic_paly).visibility)
        video.performClick()
        // Tapping a tile opens a popup whose counter reads position/total, so the third of three
        // tiles reads 3/3.
        val gallery = shadowOf(app).latestPopupWindow.contentView
        assertEquals("3/3", gallery.findViewById<TextView>(R.id.txtCount).text.toString())
        val pager = gallery.findViewById<ViewPager>(R.id.viewPager)
        waitUntil { pager.childCount > 0 }
        // Exactly one pager page built so far is expected to show a visible play icon, the
        // video's; single fails if none or several do.
        val play = (0 until pager.childCount).map { pager.getChildAt(it).findViewById<View>(R.id.ic_paly) }
            .single { it.visibility == View.VISIBLE }
        play.performClick()
        // The video opens a second popup, so latestPopupWindow now returns the player popup rather
        // than the gallery.
        val popup = shadowOf(app).latestPopupWindow.contentView
        val player = popup.findViewById<PlayerView>(R.id.exoplayer)
        assertNotNull(player.player)
        // Closing the video releases its player, whose playback thread then ends.
        val playback = (player.player as ExoPlayer).playbackLooper.thread
        popup.findViewById<View>(R.id.relativeBack).performClick()
        // Polls until the captured playback thread has stopped; a player that was never released
        // keeps it alive and the wait never succeeds.
        waitUntil { !playback.isAlive }
    }

    @Test
    fun socialLinksOpenOrSayUnavailable() {
        val a = detail(charity("detail-links@example.com", "2"))
        a.findViewById<View>(R.id.icFace).performClick()
        // nextStartedActivity also removes the intent from the shadow's queue, so each start is
        // read only once.
        val opened = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://facebook.com/wildlifecare", opened.dataString)
        // Charity 2 is expected to have no link behind icInsta, so the tap shows a toast instead
        // of starting anything.
        a.findViewById<View>(R.id.icInsta).performClick()
        assertEquals("Social Media Link Unavailable", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun selectReturnsTheCharityAndDonateOpensOneOff() {
        val c = charity("select@example.com", "4")
        val a = detail(c)
        a.findViewById<View>(R.id.btnDonationAct).performClick()
        val donate = waitForStarted(OneOffDonationActivity::class.java)
        assertEquals("4", donate.getParcelableExtra<CharitiesListResponse.Data>("CharitiesDetail")!!.id)
        // The default true makes a missing IsDonation extra fail this check, so the screen must
        // actively pass false.
        assertEquals(false, donate.getBooleanExtra("IsDonation", true))
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.clSelectLayout).visibility)
        a.findViewById<View>(R.id.clSelectLayout).performClick()
        // Lets 50 ms of main-looper time pass so any delayed step after the select tap runs before
        // the result is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
        assertEquals("4", shadowOf(a).resultIntent.getParcelableExtra<CharitiesListResponse.Data>("result")!!.id)
        assertTrue(a.isFinishing)
    }
}
