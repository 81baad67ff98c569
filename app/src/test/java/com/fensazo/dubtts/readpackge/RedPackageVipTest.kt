/*
 * Tests the red-packet rain, the VIP purchase page, the new-user red packet with its authorization
 * step, the refund and the VIP package list. Each test logs in its own phone and checks UI state
 * alongside the server's log and user records. Timers are advanced by idling the main looper. The
 * authorization answer is set through OpenAuthTask.setTestAnswer and reset in a finally block.
 * EventBus events are captured by RefreshListener for as long as it is registered.
 */
package com.fensazo.dubtts.readpackge

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import android.widget.FrameLayout
import app.databinding.VipItemBinding
import com.fensazo.dubtts.BackendServerTestBase
import com.fensazo.dubtts.tap
import com.fensazo.dubtts.my.adapter.VipAdapter
import com.fensazo.dubtts.waitUntil
import com.google.gson.Gson
import com.gtdev5.geetolsdk.mylibrary.beans.Gds
import com.alipay.sdk.app.OpenAuthTask
import com.fensazo.dubtts.readpackge.adapter.SnatchRedPackageAdapter
import com.fensazo.dubtts.readpackge.dialog.AlipayAuthDialog
import com.fensazo.dubtts.readpackge.dialog.NewUserRedDialog
import com.fensazo.dubtts.readpackge.dialog.RedPackageHintDialog
import com.fensazo.dubtts.readpackge.dialog.RuleHintDialog
import com.fensazo.dubtts.readpackge.dialog.VipProtocolFlowDialog
import com.fensazo.dubtts.readpackge.ui.SnatchRedPackageActivity
import com.fensazo.dubtts.readpackge.ui.openVipActivityNew
import com.fensazo.dubtts.readpackge.utils.AppInstance
import com.fensazo.dubtts.readpackge.utils.HttpManager
import com.fensazo.dubtts.readpackge.view.AutoProtocolButton
import com.fensazo.dubtts.utils.AppConfig
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils
import com.wzpyzs.dub.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Red-packet rain, the VIP purchase page, the new-user red packet and the refund against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class RedPackageVipTest : BackendServerTestBase() {
    /**
     * Records every String event posted to EventBus while this listener is registered.
     */
    class RefreshListener {
        val heard = mutableListOf<String>()

        @Subscribe
        fun onEvent(event: String) {
            heard.add(event)
        }
    }

    @Test
    fun redPacketRainListsTheServersPacketsAndCountsDown() {
        login("13800000017")
        val activity = Robolectric.buildActivity(SnatchRedPackageActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view_red_package)
        waitUntil("the packets") { (list.adapter?.itemCount ?: 0) > 0 }
        // The first look claims one packet of the seed's twelve.
        assertEquals(listOf(0) + List(11) { 1 }, (list.adapter as SnatchRedPackageAdapter).data)
        ShadowLooper.idleMainLooper()
        assertEquals(3, (list.layoutManager as androidx.recyclerview.widget.GridLayoutManager).spanCount)
        assertTrue(list.childCount > 0)
        val countDown = activity.findViewById<TextView>(R.id.tv_count_down)
        // After one second the countdown label must match its prefix plus MM:SS. After two more
        // seconds it must have changed.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val first = countDown.text.toString()
        assertTrue(first, first.matches(Regex("下一个自动领取倒计时：\\d\\d:\\d\\d")))
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertNotEquals(first, countDown.text.toString())

        tap(activity.findViewById(R.id.tv_hdgz))
        val rules = activity.supportFragmentManager.fragments.filterIsInstance<RedPackageHintDialog>().single().requireView()
        assertEquals("红包雨活动规则", rules.findViewById<TextView>(R.id.tv_title).text.toString())
        tap(rules.findViewById(R.id.tv_get))
        assertTrue(activity.supportFragmentManager.fragments.none { it is RedPackageHintDialog })
        tap(activity.findViewById(R.id.btn_back))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun confirmedVipPackageHandsOffToPaymentAndTheUserStaysUnpaid() {
        val phone = "13800000018"
        login(phone)
        // A payment-app activity is registered for VIEW intents with the alipays scheme, so the
        // hand-off intent can resolve.
        val payApp = ComponentName("com.eg.android.AlipayGphone", "com.eg.android.AlipayGphone.SchemeActivity")
        shadowOf(AppInstance.getApplication().packageManager).apply {
            addActivityIfNotPresent(payApp)
            addIntentFilterForActivity(payApp, IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                addDataScheme("alipays")
            })
        }
        val activity = Robolectric.buildActivity(openVipActivityNew::class.java, Intent().putExtra("isvip", "0")).setup().get()
        val pay = activity.findViewById<TextView>(R.id.tv_pay)
        waitUntil("the packages") { pay.text.startsWith("确认协议并支付") }
        assertEquals("确认协议并支付￥ 6", pay.text.toString())

        // The agreement list must have loaded before the links are tapped; each link opens its URL
        // in the browser.
        waitUntil("the agreements") { activity.mListProtocol != null }
        tap(activity.findViewById(R.id.tv_fwxy))
        assertEquals("https://docs.example/sxsc/wzpyzs/vip_agreement.html", shadowOf(activity).nextStartedActivity.getStringExtra("URL"))
        tap(activity.findViewById(R.id.tv_xffwxy))
        assertEquals("https://docs.example/sxsc/wzpyzs/renew_agreement.html", shadowOf(activity).nextStartedActivity.getStringExtra("URL"))
        // The first pay tap opens the protocol dialog, and closing it removes it. The second tap
        // opens it again for the confirm path.
        tap(pay)
        tap(activity.supportFragmentManager.fragments.filterIsInstance<VipProtocolFlowDialog>().single().requireView().findViewById(R.id.iv_close))
        assertTrue(activity.supportFragmentManager.fragments.none { it is VipProtocolFlowDialog })
        tap(pay)
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<VipProtocolFlowDialog>().single()
        val confirm = dialog.requireView().findViewById<AutoProtocolButton>(R.id.sb_ok)
        ShadowLooper.idleMainLooper()
        assertFalse(confirm.isEnabled)
        // The confirm button stays disabled until six seconds of looper time have passed.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS)
        assertTrue(confirm.isEnabled)

        confirm.performClick()
        waitUntil("the payment hand-off") { activity.isFinishing }
        // The hand-off is started from the application context. Its URI carries an order_id, and
        // the server logs a deduction order.
        val handOff = shadowOf(AppInstance.getApplication()).nextStartedActivity.dataString!!
        assertTrue(handOff, handOff.startsWith("alipays://platformapi/startapp?appId=60000157"))
        assertTrue(handOff, handOff.contains("order_id"))
        assertTrue(server.log().contains("deduction order"))
        // No payment completes, so the user stays non-VIP. A fresh page still closes from its back
        // button.
        assertFalse(server.users().byPhone(phone).vip)
        val again = Robolectric.buildActivity(openVipActivityNew::class.java, Intent().putExtra("isvip", "0")).setup().get()
        tap(again.findViewById(R.id.img_back))
        assertTrue(again.isFinishing)
    }

    @Test
    fun newUserRedPacketWithdrawsOnlyOnceTheTestGrantsAuth() {
        val phone = "13800000019"
        login(phone)
        HttpManager.getGameConfig {}
        // The app channel is stored only after the game config arrives, so the test waits for it.
        waitUntil("the channel") { SpUtils.getInstance().getString(AppConfig.ALI_APP_CHANNEL).isNotEmpty() }
        val listener = RefreshListener()
        EventBus.getDefault().register(listener)
        try {
            val fm = Robolectric.buildActivity(FragmentActivity::class.java).setup().get().supportFragmentManager
            // Shows the dialog, idles so the transaction commits, and finds it by its class-name
            // tag.
            fun showRed(): NewUserRedDialog {
                NewUserRedDialog.showDialog(fm)
                ShadowLooper.idleMainLooper()
                return fm.findFragmentByTag(NewUserRedDialog::class.java.name) as NewUserRedDialog
            }
            tap(showRed().requireView().findViewById(R.id.btn_close))
            assertTrue(fm.fragments.none { it is NewUserRedDialog })
            val red = showRed()
            tap(red.requireView().findViewById(R.id.btn_get))
            val auth = fm.fragments.filterIsInstance<AlipayAuthDialog>().single()
            tap(auth.requireView().findViewById(R.id.btn_close))
            assertFalse(auth.isAdded)
            tap(red.requireView().findViewById(R.id.btn_get))
            tap(auth.requireView().findViewById(R.id.btn_enter))
            // Without an authorization answer, entering withdraws nothing and the red-packet
            // dialog stays.
            assertFalse(server.log().contains("withdrawn by $phone"))
            assertTrue(red.isAdded)

            // An auth code issued by the server for this phone is answered. Entering then
            // withdraws, posts "refresh" and shows the success notice.
            OpenAuthTask.setTestAnswer(9000, "ok", bundleOf("auth_code" to server.issueAuthCode(phone)))
            tap(auth.requireView().findViewById(R.id.btn_enter))
            waitUntil("refresh") { listener.heard.contains("refresh") }
            assertTrue(server.log().contains("new-user red packet withdrawn by $phone"))
            val done = fm.fragments.filterIsInstance<RuleHintDialog>().single().requireView()
            assertEquals("提现成功，请到支付宝查收", done.findViewById<TextView>(R.id.tv_auth_tips).text.toString())
            tap(done.findViewById(R.id.btn_enter))
            assertTrue(fm.fragments.none { it is RuleHintDialog })
        } finally {
            // The answer is reset and the listener unregistered even if an assertion fails, so
            // later tests start unauthorized.
            OpenAuthTask.setTestAnswer(OpenAuthTask.NOT_AUTHORIZED, "not authorized", null)
            EventBus.getDefault().unregister(listener)
        }
    }

    @Test
    fun newUserRedPacketRecreatedOnRotationStillOpensTheAuth() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        NewUserRedDialog.showDialog(controller.get().supportFragmentManager)
        ShadowLooper.idleMainLooper()
        // recreate destroys and rebuilds the activity. The dialog restored by its tag must still
        // open the authorization dialog.
        val fm = controller.recreate().get().supportFragmentManager
        (fm.findFragmentByTag(NewUserRedDialog::class.java.name) as NewUserRedDialog).requireView().findViewById<View>(R.id.btn_get).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(fm.fragments.any { it is AlipayAuthDialog })
    }

    @Test
    fun refundReachesTheServerAndEndsTheVip() {
        val phone = "13800000020"
        login(phone)
        server.setVip(phone, true)
        var msg: String? = null
        HttpManager.refund { msg = it }
        waitUntil("the refund") { msg != null }
        // An empty message means the refund went through, and the server has ended the VIP.
        assertEquals("", msg)
        assertFalse(server.users().byPhone(phone).vip)
    }

    @Test
    fun vipGoodsListKeepsOnlyTheTappedPackageSelected() {
        val context = AppInstance.getApplication()
        // The first package starts selected. Tapping the third must leave only the third selected
        // and tag its row with that package.
        val gds = Gson().fromJson(
            """[{"name":"周会员","price":"6","select":true},{"name":"季度会员","price":"38"},{"name":"年度会员","price":"98"}]""",
            Array<Gds>::class.java
        ).toList()
        val adapter = VipAdapter(context)
        adapter.submitList(gds)
        val parent = FrameLayout(context)
        // View holders are created and bound directly, without a RecyclerView, one per package.
        val rows = gds.indices.map { position ->
            adapter.onCreateViewHolder(parent, 0).also { adapter.onBindViewHolder(it, position) }
        }
        DataBindingUtil.getBinding<VipItemBinding>(rows[2].itemView)!!.rootLayout.performClick()
        assertEquals(listOf(false, false, true), gds.map { it.isSelect })
        assertEquals("年度会员", (rows[2].itemView.tag as Gds).name)
    }
}
