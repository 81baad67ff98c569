/*
 * Drives the account screens in Robolectric against the in-process server from
 * BackendServerTestBase, checking both the UI and what the server recorded. Logging in by SMS
 * code, the my tab with its VIP line and entry points, avatar upload, quitting, account
 * cancellation and the in-app browser each get their own test. Tests that need a session call
 * loggedIn first. That step writes the server-issued token and login flags into the same
 * preferences the screens read. Each test instance takes a fresh phone number from a shared
 * counter, so server-side users from earlier tests never collide.
 */
package com.fensazo.dubtts.my

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import com.fensazo.dubtts.BackendServerTestBase
import com.fensazo.dubtts.MainActivity
import com.fensazo.dubtts.feed.FeedbackListActivity
import com.fensazo.dubtts.httpManagerPreferences
import com.fensazo.dubtts.my.activity.BrowserUsActivity
import com.fensazo.dubtts.my.activity.LoginActivity
import com.fensazo.dubtts.my.activity.SettingActivity
import com.fensazo.dubtts.readpackge.dialog.CustomerServiceDialog
import com.fensazo.dubtts.signIn
import com.fensazo.dubtts.tap
import com.fensazo.dubtts.utils.AppConfig
import com.fensazo.dubtts.waitUntil
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils
import com.gtdev5.geetolsdk.mylibrary.util.UserDataUtils
import com.kenny.separatededittext.SeparatedEditText
import com.wzpyzs.dub.R
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URL

/** Log in, the my tab, the avatar, settings (quit, cancel account) and the in-app browser against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AccountTest : BackendServerTestBase() {
    /**
     * JUnit creates a new instance for each test method, so this counter rises once per test and
     * never resets within the run.
     */
    companion object {
        private var phones = 0
    }

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Example: the first instance gets "1390000" + "0001" = "13900000001" and the second gets
     * "13900000002". Past 9999 the padded part grows beyond four digits.
     */
    private val phone = "1390000%04d".format(++phones)

    /** A session as LoginModel leaves it, in the prefs of both HTTP clients. */
    private fun loggedIn() {
        // The token comes from the server's own user store, so later assertions can map it back to
        // this phone. commit() writes synchronously, so the values are stored before any activity
        // is built.
        val token = server.users().login(phone)
        signIn(token)
        app.getSharedPreferences("token_lib", Context.MODE_PRIVATE).edit().putString("token", token).commit()
        SpUtils.getInstance().putString("phone_number", phone)
        SpUtils.getInstance().putBoolean("islogin", true)
    }

    private fun myTab(): Pair<MainActivity, Fragment> {
        // The looper idle lets the navigation change to the my tab run. single() then fails if the
        // nav host holds no visible NavMyFragment, or more than one.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.navMyFragment
        ShadowLooper.idleMainLooper()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        return main to host.childFragmentManager.fragments.single { it is NavMyFragment && it.isVisible }
    }

    @Test
    fun logInWithTheCodeFromTheServersLogAndRefuseAWrongOne() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val form = login.binding
        // activity_login's code field and login text are bound without an id: children 4 and 5.
        val fields = form.root as ViewGroup
        val code = fields.getChildAt(4) as EditText
        val loginText = fields.getChildAt(5) as TextView
        form.accountEdit.setText(phone)
        // Requesting a code disables the send button, which the assertion after the success toast
        // checks.
        form.loginButton.performClick()
        waitUntil("the code") { ShadowToast.getTextOfLatestToast() == "验证码发送成功" }
        assertFalse(form.loginButton.isEnabled)

        // Picks a code that surely differs from the server's. If the real code is "000000" the
        // field gets "000001"; otherwise it gets "000000".
        code.setText(if (smsCode(phone) == "000000") "000001" else "000000")
        // With the agreement box unticked, the click only toasts the agreement prompt and never
        // reaches the server.
        loginText.performClick()
        assertEquals("请同意用户协议,隐私政策", ShadowToast.getTextOfLatestToast())
        form.rememberCheckBox.isChecked = true
        loginText.performClick()
        // The wrong code yields the failure toast, and the activity stays open.
        waitUntil("the refusal") { ShadowToast.getTextOfLatestToast() == "登录失败" }
        assertFalse(login.isFinishing)

        code.setText(smsCode(phone))
        loginText.performClick()
        waitUntil("the login") { login.isFinishing }
        // The token the HTTP layer stored must belong to this phone on the server. The activity
        // must also have set the login prefs and started MainActivity.
        val token = httpManagerPreferences().getString("token", "")
        assertEquals(phone, server.users().byToken(token).phone)
        assertEquals(phone, SpUtils.getInstance().getString("phone_number"))
        assertTrue(SpUtils.getInstance().getBoolean("islogin", false))
        assertEquals(MainActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
    }

    @Test
    fun myTabShowsNoVipAndOpensFeedbackCustomerServiceAndSettings() {
        loggedIn()
        val (main, tab) = myTab()
        val my = (tab as NavMyFragment).binding
        // The VIP line fills in asynchronously, so the test waits for it before reading any label.
        waitUntil("the VIP state") { my.mTvFirst.text.isNotEmpty() }
        assertEquals("未开通VIP", tab.requireView().findViewById<TextView>(R.id.tv_vip).text.toString())
        assertTrue(tab.requireView().findViewById<TextView>(R.id.tv_service).text.matches(Regex("客服:[0-9-]+")))
        assertEquals("开通VIP，享受会员尊贵4大权益", my.mTvFirst.text.toString())
        assertFalse(tab.isVip)

        // nextStartedActivity hands out each started intent once, so each assertion reads the
        // activity started by the click just before it.
        my.mLlFirst.performClick()
        assertEquals(FeedbackListActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        my.mLlFourth.performClick()
        assertEquals(SettingActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        tap(my.mLlThird)
        val service = main.supportFragmentManager.fragments.filterIsInstance<CustomerServiceDialog>().single().requireView()
        assertEquals("4000000000", service.findViewById<TextView>(R.id.tv_phone).text.toString())
        tap(service.findViewById(R.id.ll_online_service))
        val chat = shadowOf(main).nextStartedActivity
        assertEquals(BrowserUsActivity::class.java.name, chat.component!!.className)
        // The chat URL passed to the browser is fetched directly. The page must load and contain
        // the expected marker text.
        val page = OkHttpClient().newCall(Request.Builder().url(chat.getStringExtra("URL")!!).build()).execute()
        assertTrue(page.isSuccessful && page.body()!!.string().contains("在线客服"))
        tap(service.findViewById(R.id.ib_close))
        assertFalse(main.supportFragmentManager.fragments.any { it is CustomerServiceDialog })
    }

    @Test
    fun pickedAvatarIsUploadedAndBecomesTheHeadImage() {
        loggedIn()
        // Storage permissions are granted before the tab opens and the avatar is clicked.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val (main, tab) = myTab()
        val my = (tab as NavMyFragment).binding
        val image = File(app.cacheDir, "me.png")
        // An 8×8 PNG is written to the cache. Its bytes are later compared with what the server
        // stores.
        image.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        fun pick() {
            (my.mRivAvatar.parent as View).performClick()
            val picker = shadowOf(main).nextStartedActivityForResult
            assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
            shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        }
        // With the API out of reach, no upload settings: the loading dialog closes.
        UserDataUtils.saveAliOssData("")
        // Pointing common_url at an unreachable host makes the upload-settings request fail. The
        // next line restores a reachable host.
        SpUtils.getInstance().putString("common_url", "https://unserved.invalid/app/")
        pick()
        assertFalse(main.dialog_load!!.isShowing)
        SpUtils.getInstance().putString("common_url", "http://api.example/app/")

        pick()
        waitUntil("the head image") { SpUtils.getInstance().getString(AppConfig.HEAD_IMG).isNotEmpty() }

        val url = SpUtils.getInstance().getString(AppConfig.HEAD_IMG)
        // The server log is the assertion message, so a failure prints what the server saw.
        assertTrue(server.log(), server.log().contains("head of $phone: $url"))
        // Downloading the stored URL must return exactly the bytes of the picked file.
        assertTrue(URL(url).readBytes().contentEquals(image.readBytes()))
        assertEquals(url, my.model!!.head_img.value)

        // Uploaded, but the head-image request can't reach the API: the dialog closes and says so.
        SpUtils.getInstance().putString("common_url", "https://unserved.invalid/app/")
        pick()
        waitUntil("the failure") { ShadowToast.getTextOfLatestToast() == "头像保存失败" }
        assertFalse(main.dialog_load!!.isShowing)
    }

    @Test
    fun quitClearsTheLoginAndOpensTheLoginScreen() {
        loggedIn()
        // A head image is stored first, so clearing it on quit can be observed.
        SpUtils.getInstance().putString(AppConfig.HEAD_IMG, "http://dub-works.oss.example/a.jpg")
        val setting = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        setting.binding.quitText.performClick()
        assertEquals("", SpUtils.getInstance().getString("phone_number"))
        // The default passed is true, so a false result proves a false value was stored, not just
        // a missing key.
        assertFalse(SpUtils.getInstance().getBoolean("islogin", true))
        assertEquals("", SpUtils.getInstance().getString(AppConfig.HEAD_IMG))
        val next = shadowOf(setting).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        // The flags must match exactly: new task plus clear task, and nothing else.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, next.flags)
    }

    @Test
    fun cancelledAccountIsGoneFromTheServer() {
        loggedIn()
        val setting = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        setting.binding.logoutLayout.performClick()
        // Cancellation runs through three dialogs: a notice, the SMS code entry, then a
        // confirmation. Each is reached as the latest dialog, so each step relies on the previous
        // click having opened the next one.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_next).performClick()
        waitUntil("the code") { ShadowToast.getTextOfLatestToast() == "验证码发送成功" }
        val smsDialog = ShadowDialog.getLatestDialog()
        smsDialog.findViewById<SeparatedEditText>(R.id.edit_underline).setText(smsCode(phone))
        smsDialog.findViewById<View>(R.id.tv_next).performClick()
        val confirm = ShadowDialog.getLatestDialog()
        confirm.findViewById<View>(R.id.tv_next).performClick()
        waitUntil("the cancellation") { !confirm.isShowing }

        // The server must no longer know the phone. The local login prefs, including
        // geetol_first_register, must be stored as false.
        assertNull(server.users().byPhone(phone))
        assertEquals("", SpUtils.getInstance().getString("phone_number"))
        assertFalse(SpUtils.getInstance().getBoolean("islogin", true))
        assertFalse(SpUtils.getInstance().getBoolean("geetol_first_register", true))
    }

    @Test
    fun browserShowsTheAgreementLinkOrElseThePrivacyPageFromAssets() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        (login.binding.root as ViewGroup).getChildAt(7).performClick()
        val agreement = Robolectric.buildActivity(BrowserUsActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
        assertEquals("用户协议", agreement.findViewById<TextView>(R.id.ub_title_tv).text.toString())
        assertEquals("https://docs.example/sxsc/wzpyzs/user_agreement.html", shadowOf(agreement.findViewById<WebView>(R.id.b_webView)).lastLoadedUrl)

        // Without extras the browser falls back to the bundled conceal2.html asset, which the last
        // line checks exists and contains HTML.
        val browser = Robolectric.buildActivity(BrowserUsActivity::class.java).setup().get()
        assertEquals("file:///android_asset/conceal2.html", shadowOf(browser.findViewById<WebView>(R.id.b_webView)).lastLoadedUrl)
        assertTrue(app.assets.open("conceal2.html").reader().readText().contains("<html"))
    }
}
