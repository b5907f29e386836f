/*
 * Tests the dashboard under Robolectric: its three tabs, its start-up checks (bank flag,
 * notification permission, session token, app update), and the charities tab's chips, search,
 * paging and multi-select. The Play update factory is shadowed, so each dashboard gets whatever
 * UpdateService is held in ShadowAppUpdateManagerFactory.service. noUpdate resets that service
 * before every test, and the update test swaps in one that offers an update. The charities tab
 * loads its list asynchronously, so tests reach it through charities() and call settle() after
 * each action before reading typesCardList.
 */
package com.renlelia.renlelia

import android.Manifest.permission.POST_NOTIFICATIONS
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.renlelia.renlelia.activity.DashboardActivity
import com.renlelia.renlelia.activity.LoginActivity
import com.renlelia.renlelia.activity.PaymentWeeklyActivity
import com.renlelia.renlelia.fragment.AllCharitiesFragment
import com.renlelia.renlelia.fragment.MyDonationsFragment
import com.renlelia.renlelia.fragment.MyProfileFragment
import com.renlelia.renlelia.model.response.CharitiesListResponse
import com.renlelia.renlelia.util.Const
import com.renlelia.renlelia.viewModel.CharitiesListDataViewModel
import kotlinx.coroutines.job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DashboardTest.ShadowAppUpdateManagerFactory::class], instrumentedPackages = ["com.google.android.play.core.appupdate"])
class DashboardTest : AppTestBase() {
    /** Play's update service has no update to offer unless a test says so. */
    @Before
    fun noUpdate() { ShadowAppUpdateManagerFactory.service = UpdateService(app) }

    private fun dashboard(intent: Intent = Intent()) = launch(DashboardActivity::class.java, intent)
    /**
     * The current tab is whichever fragment sits in frameMain at the moment.
     */
    private fun DashboardActivity.tab() = supportFragmentManager.findFragmentById(R.id.frameMain)
    private fun DashboardActivity.click(id: Int) {
        findViewById<View>(id).performClick()
        // A click may post its work to the main looper, so the looper is idled before the test
        // reads the new tab.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The charities tab once its chips are shown and its list has settled. */
    private fun DashboardActivity.charities(): AllCharitiesFragment {
        val f = tab() as AllCharitiesFragment
        // Position 1 is the first category chip after All, so once it is bound the chip list has
        // arrived.
        waitUntil { f.b.rvTypes.findViewHolderForAdapterPosition(1) != null }
        return f.apply { settle() }
    }

    /**
     * The tab asks for the list on each bind of the selected chip and after the search box's wait, so
     * several answers can be in flight and the last to arrive is shown: let the wait run out and every
     * list call be answered and shown before looking at the list.
     */
    private fun AllCharitiesFragment.settle() {
        // Runs 600 ms of main-looper time so that any delayed query from the search box has
        // started before the calls are counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        // Takes the job behind the CharitiesListDataViewModel scope. Waiting for it to have no
        // children waits out every coroutine launched in that scope.
        val calls = ViewModelProvider(this)[CharitiesListDataViewModel::class.java].viewModelScope.coroutineContext.job
        waitUntil { calls.children.none() }
    }

    private fun AllCharitiesFragment.row(rv: RecyclerView, pos: Int): View {
        // RecyclerView binds only rows that are laid out, and findViewHolderForAdapterPosition
        // returns null for the others, so the row is scrolled in first.
        rv.scrollToPosition(pos)
        waitUntil { rv.findViewHolderForAdapterPosition(pos) != null }
        return rv.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    private fun AllCharitiesFragment.chip(pos: Int) = row(b.rvTypes, pos).performClick()
    /**
     * Clicks the card's llSelect area, which is what ticks it, rather than the whole row.
     */
    private fun AllCharitiesFragment.tick(pos: Int) = row(b.rvTypesCard, pos).findViewById<View>(R.id.llSelect).performClick()
    /**
     * Collects the category of every loaded card, so a filter shows as a one-element set.
     */
    private fun AllCharitiesFragment.categories() = typesCardList.map { it.categoryName }.toSet()

    private fun search(f: AllCharitiesFragment, text: String) {
        // setText fires the search box's listener; settle then waits out its delay and the call it
        // starts.
        f.b.etSearch.setText(text)
        f.settle()
    }


    @Test
    fun tabsSwitchFragmentsAndExtrasPickTheTab() {
        signedIn("tabs@example.com")
        val a = dashboard()
        assertTrue(a.tab() is AllCharitiesFragment)
        a.click(R.id.rlDonations)
        assertTrue(a.tab() is MyDonationsFragment)
        // The selected tab's label turns orange_light while the others return to text_black.
        assertEquals(a.getColor(R.color.orange_light), a.findViewById<TextView>(R.id.tvDonations).currentTextColor)
        assertEquals(a.getColor(R.color.text_black), a.findViewById<TextView>(R.id.tvCharities).currentTextColor)
        a.click(R.id.rlProfile)
        assertTrue(a.tab() is MyProfileFragment)
        a.click(R.id.rlCharities)
        assertTrue(a.tab() is AllCharitiesFragment)
        // With both extras set the donations tab is shown, so IsDonationTab takes precedence over
        // IsProfileTab.
        assertTrue(dashboard(Intent().putExtra("IsDonationTab", true).putExtra("IsProfileTab", true)).tab() is MyDonationsFragment)
        assertTrue(dashboard(Intent().putExtra("IsProfileTab", true)).tab() is MyProfileFragment)
    }

    @Test
    fun bankCheckSetsTheBankFlag() {
        val login = signedIn("bankflag@example.com")
        // Const.bankConnect is shared global state. Setting it true first means the wait proves
        // the dashboard cleared it for a user without a bank, and after connecting one a new
        // dashboard must set it back.
        Const.bankConnect = true
        dashboard()
        waitUntil { !Const.bankConnect }
        post("bank/connectBankInfo", mapOf("bankId" to "1", "bankUsername" to "12345678", "bankpassword" to "demo1234"), login.bearer_token)
        dashboard()
        waitUntil { Const.bankConnect }
    }

    @Test
    fun deniedNotificationPermissionShowsRationaleThenSettings() {
        signedIn("notify@example.com")
        val a = dashboard()
        val pm = shadowOf(app.packageManager)
        // Answers the pending request as denied and returns the dialog the dashboard shows in
        // reply; requestedPermissions.single() checks that only POST_NOTIFICATIONS was asked for.
        fun deny() = shadowOf(a).lastRequestedPermission.let {
            assertEquals(POST_NOTIFICATIONS, it.requestedPermissions.single())
            a.onRequestPermissionsResult(it.requestCode, it.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
            ShadowDialog.getLatestDialog() as AlertDialog
        }
        // With rationale allowed, a denial shows the explaining dialog, and its positive button
        // asks for the permission again.
        pm.setShouldShowRequestPermissionRationale(POST_NOTIFICATIONS, true)
        val rationale = deny()
        assertEquals("Notification permission is required, to show notification",
            rationale.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // Rationale is turned off before the second denial, so the dashboard's reply offers the
        // app's settings page instead.
        pm.setShouldShowRequestPermissionRationale(POST_NOTIFICATIONS, false)
        rationale.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        deny().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Other starts may be queued first, so the queue is drained until the settings intent
        // appears; the sequence ends when nextStartedActivity returns null, and first then throws.
        val settings = generateSequence { shadowOf(a).nextStartedActivity }
            .first { it.action == Settings.ACTION_APPLICATION_DETAILS_SETTINGS }
        assertEquals("package:" + app.packageName, settings.dataString)
    }

    @Test
    fun missingSessionTokenOpensLogin() {
        signedIn("nosession@example.com")
        // Blanks the stored bearer token after sign-in, so the dashboard finds no session when it
        // starts.
        pref.setString("barear_token", "")
        dashboard()
        assertTrue(ShadowToast.showedToast("Session expired"))
        waitForStarted(LoginActivity::class.java)
    }

    @Test
    fun chipsSearchClearAndEmptyStateFilterTheList() {
        signedIn("chips@example.com")
        val f = dashboard().charities()
        val chips = f.b.rvTypes.adapter as com.renlelia.renlelia.adapter.AllCharitiesAdapter
        // The chips are All followed by five categories, and the unfiltered first load holds 12
        // charities.
        assertEquals(listOf("All", "Animals", "Environment", "Health", "Children & Education", "Community & Relief"),
            chips.list.map { it.name })
        assertEquals(12, f.typesCardList.size)
        // A search matching one charity shows the clear icon. Adding the Animals chip on top
        // leaves nothing, so the empty state shows.
        search(f, "reef")
        assertEquals(listOf("Reef Restoration Trust"), f.typesCardList.map { it.fullname })
        assertEquals(View.VISIBLE, f.b.ivCloss.visibility)
        f.chip(1)
        f.settle()
        assertEquals(View.VISIBLE, f.b.llNodata.visibility)
        // Clearing the search keeps the chip, so the list becomes the two Animals charities and
        // the empty state hides.
        f.b.ivCloss.performClick()
        f.settle()
        assertEquals(View.GONE, f.b.llNodata.visibility)
        assertEquals(setOf("Animals"), f.categories())
        assertEquals(2, f.typesCardList.size)
    }

    @Test
    fun chosenCategoryIsShownWithBackArrow() {
        signedIn("firsttime@example.com")
        // The first-time flag together with a stored category opens the tab straight on that
        // category, with the chips hidden and a back arrow shown.
        pref.setBoolean("isFirstTime", true)
        pref.setString("selected_cat", "Health")
        pref.setString("selected_catID", "3")
        val f = dashboard().tab() as AllCharitiesFragment
        // Holds until exactly the three Health charities are loaded.
        waitUntil { f.typesCardList.size == 3 && f.categories() == setOf("Health") }
        assertEquals(View.VISIBLE, f.b.ivBack.visibility)
        assertEquals(View.GONE, f.b.rvTypes.visibility)
        assertEquals("Health", f.b.selectedCat.text.toString())
    }

    @Test
    fun nextPageKeepsTheCategoryAndLaterLoadsReplaceTheList() {
        signedIn("paging@example.com")
        val f = dashboard().charities()
        f.chip(1)
        f.settle()
        assertEquals(2, f.typesCardList.size)
        assertEquals(setOf("Animals"), f.categories())
        // One more page to go: the next page asked for is page 1 again, appended to the list.
        f.pageNum = 0
        // dispatchOnScrolled is not public, so reflection calls it to fire the list's scroll
        // listeners with a 1 px downward scroll.
        RecyclerView::class.java.getDeclaredMethod("dispatchOnScrolled", Int::class.java, Int::class.java)
            .apply { isAccessible = true }.invoke(f.b.rvTypesCard, 0, 1)
        f.settle()
        // Appending the same two Animals charities again gives 4 cards, and the filter is kept.
        assertEquals(4, f.typesCardList.size)
        assertEquals(setOf("Animals"), f.categories())
        // A pull to refresh loads from the start: the list is replaced by the first page's 2 cards
        // and the spinner stops.
        f.b.swipeLayout.pull()
        f.settle()
        assertEquals(2, f.typesCardList.size)
        assertEquals(false, f.b.swipeLayout.isRefreshing)
    }

    @Test
    fun scrollsAtTheEndAskForTheNextPageOnceUntilItArrives() {
        signedIn("paging-once@example.com")
        val f = dashboard().charities()
        f.chip(1)
        f.settle()
        // Two more pages to go (the next asked for is page 1 again, as above); the scrolls before it
        // arrives ask for nothing more, so no page is skipped.
        f.pageNum = 0
        // totalPages 2 leaves room for more than one further page, so any extra request would show
        // as a pageNum past 1 or more than 4 cards.
        f.totalPages = 2
        val scrolled = RecyclerView::class.java.getDeclaredMethod("dispatchOnScrolled", Int::class.java, Int::class.java)
            .apply { isAccessible = true }
        // Three scroll events arrive before any answer. pageNum 1 and 4 cards afterwards show that
        // only one page was requested.
        repeat(3) { scrolled.invoke(f.b.rvTypesCard, 0, 1) }
        f.settle()
        assertEquals(1, f.pageNum)
        assertEquals(4, f.typesCardList.size)
        assertEquals(View.GONE, f.b.llNodata.visibility)
    }

    @Test
    fun tickedCharitiesGoToWeeklyGivingAndTheChoiceSurvives() {
        val login = signedIn("choose@example.com")
        // A paid weekly donation to charity 3 makes it already supported. The card at position 2
        // is expected to be that charity, so ticking it shows the My Donations notice instead of
        // selecting it.
        post("users/confirmPayment", mapOf("langType" to "1", "token" to login.data.token, "amount" to "5",
            "isOnetime" to "0", "charityIds" to listOf("3")), login.bearer_token)
        server.markAllPendingPaid("choose@example.com")
        val a = dashboard()
        val f = a.charities()
        f.tick(2)
        assertEquals("If you wish to modify or remove this charity, you can do this in the My Donations tab",
            (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(android.R.id.message)!!.text.toString())
        f.tick(0)
        f.tick(1)
        assertEquals("2 Charities Selected", f.b.txtNumberOfCharities.text.toString())
        // Next passes the ticked charities as a Serializable list, in ticked order.
        f.b.clNext.performClick()
        val sent = waitForStarted(PaymentWeeklyActivity::class.java)
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val list = sent.getSerializableExtra("CharitiesList") as ArrayList<CharitiesListResponse.Data>
        assertEquals(listOf("1", "2"), list.map { it.id })
        // The returned result holds only charity 2 and replaces the selection, so the count drops
        // to one.
        shadowOf(a).receiveResult(sent, Activity.RESULT_OK, Intent().putParcelableArrayListExtra("result", arrayListOf(list[1])))
        assertEquals("1 Charity Selected", f.b.txtNumberOfCharities.text.toString())
        // Switching to the profile tab and back replaces the fragment, yet the selection, its
        // count and the Next button survive.
        a.click(R.id.rlProfile)
        a.click(R.id.rlCharities)
        val back = a.charities()
        assertEquals("1 Charity Selected", back.b.txtNumberOfCharities.text.toString())
        assertEquals(listOf("2"), back.selectedCharitiesList.map { it.id })
        assertEquals(View.VISIBLE, back.b.clNext.visibility)
    }

    /** Play's update service as the dashboard gets it: a fake that also keeps the update types asked for. */
    class UpdateService(context: Context) : FakeAppUpdateManager(context) {
        /**
         * Update types passed to startUpdateFlowForResult, in call order; the update test reads it
         * and clears it between launches.
         */
        val asked = mutableListOf<Int>()
        override fun startUpdateFlowForResult(info: AppUpdateInfo, type: Int, activity: Activity, requestCode: Int): Boolean {
            asked += type
            return super.startUpdateFlowForResult(info, type, activity, requestCode)
        }
    }

    @Implements(AppUpdateManagerFactory::class, isInAndroidSdk = false)
    class ShadowAppUpdateManagerFactory {
        companion object {
            /**
             * Set by noUpdate before each test, so create() always finds a value in these tests.
             */
            lateinit var service: UpdateService
            /**
             * Robolectric routes the static create() call here, so the dashboard gets the service
             * the test set.
             */
            @JvmStatic @Implementation
            fun create(context: Context): AppUpdateManager = service
        }
    }

    @Test
    fun optionalUpdateCanWaitAndAStartedUpdateResumesAsTheBlockingOne() {
        signedIn("update@example.com")
        // setUpdateAvailable puts an update with version code 1 on offer from the fake.
        val service = UpdateService(app).apply { setUpdateAvailable(1) }
        ShadowAppUpdateManagerFactory.service = service
        // Idles the looper so the update check's callback has shown its dialog, then checks that
        // the dialog is the App Update one.
        fun updateDialog(): android.app.AlertDialog {
            shadowOf(Looper.getMainLooper()).idle()
            return (ShadowDialog.getLatestDialog() as android.app.AlertDialog)
                .also { assertEquals("App Update", shadowOf(it).title.toString()) }
        }
        val later = dashboard()
        // The negative button dismisses the dialog: the dashboard stays open and no update flow is
        // started.
        updateDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(later.isFinishing)
        assertEquals(emptyList<Int>(), service.asked)

        dashboard()
        // The positive button starts an update of type IMMEDIATE.
        updateDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(AppUpdateType.IMMEDIATE), service.asked)
        // the user comes back while that update is under way
        service.userAcceptsUpdate()
        service.asked.clear()
        dashboard()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(service.asked.isNotEmpty() && service.asked.all { it == AppUpdateType.IMMEDIATE })
    }
}
