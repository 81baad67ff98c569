/*
 * Tests the works tab of MainActivity against the server from BackendServerTestBase. Works are
 * uploaded through HttpDefine first. The test then lists, renames, plays, deletes, edits and
 * batch-deletes them, checking both the list rows and the user's works on the server. Rows are
 * driven through their label text, found by a recursive view walk. Dialogs are confirmed through
 * their positive button.
 */
package com.fensazo.dubtts.product

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.fensazo.dubtts.BackendServerTestBase
import app.databinding.ProductItemBinding
import com.fensazo.dubtts.MainActivity
import com.fensazo.dubtts.make.bean.DubbingBean
import com.fensazo.dubtts.utils.AppConfig
import com.fensazo.dubtts.waitUntil
import com.google.gson.Gson
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils
import com.fensazo.dubtts.utils.HttpDefine
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.wzpyzs.dub.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** The works tab of MainActivity against the backend stand-in: list, rename, delete, batch delete. */
@RunWith(RobolectricTestRunner::class)
class WorksTabTest : BackendServerTestBase() {
    /**
     * Uploads one work with fixed settings and waits for success. Only the text and the audio URL
     * differ between calls.
     */
    private fun save(text: String, mp3: String) {
        var saved = false
        HttpDefine.get().uploadProduct("zixuan", "", "0", "", "1", text, mp3, "50", "50", "0", "0", "", "子轩",
            object : HttpDefine.CallbackListenter {
                override fun onSuccess() { saved = true }
                override fun onError(msg: String) = throw AssertionError(msg)
            })
        waitUntil("the upload") { saved }
    }

    /**
     * Collects TextViews depth-first, parents before children, including subclasses such as
     * EditText. The rename dialog's input is found this way.
     */
    private fun textViews(root: View): List<TextView> = when (root) {
        is TextView -> listOf(root)
        is ViewGroup -> (0 until root.childCount).flatMap { textViews(root.getChildAt(it)) }
        else -> emptyList()
    }

    /** Taps the labelled operation of a row, as a user taps the label's cell. */
    private fun tap(row: View, label: String) =
        (textViews(row).first { it.text == label }.parent as View).performClick()

    /**
     * The cast fails if the latest dialog is not an androidx AlertDialog.
     */
    private fun confirm() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun worksTabListsRenamesDeletesAndBatchDeletesTheUsersWorks() {
        val phone = "13800000091"
        login(phone)
        save("第一个作品的文字内容", "http://dub-works.oss.example/w1.wav")
        save("第二个作品的文字内容", "http://dub-works.oss.example/w2.wav")
        val works = server.users().byPhone(phone).works

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view)
        tabs.selectedItemId = R.id.navProductFragment
        val list = main.findViewById<ViewGroup>(R.id.nav_host_fragment).findViewById<RecyclerView>(R.id.recyclerView)
        // The test waits until the adapter holds both works and both rows are laid out, since rows
        // are read by child index.
        waitUntil("the two works") { list.adapter?.itemCount == 2 && list.childCount == 2 }
        // Both saved texts begin with the same character, and the filter keeps just those. A set
        // ignores row order.
        assertEquals(setOf("第一个作品的文字内容", "第二个作品的文字内容"),
            (0 until 2).map { list.getChildAt(it) }.flatMap { row -> textViews(row).map { it.text.toString() } }
                .filter { it.startsWith("第") }.toSet())

        tap(list.getChildAt(0), "重命名")
        ShadowLooper.idleMainLooper()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        textViews(dialog.window!!.decorView).filterIsInstance<EditText>().single().setText("改过的名字")
        confirm()
        // Row order is not fixed, so the test accepts the new name on any work.
        waitUntil("the rename") { works.values.any { it["opus_name"].asString == "改过的名字" } }

        // The second work plays, is deleted, then the first one plays.
        fun play(row: Int) = DataBindingUtil.getBinding<ProductItemBinding>(list.getChildAt(row))!!.buyLayout.performClick()
        play(1)
        tap(list.getChildAt(1), "删除")
        waitUntil("the delete") { works.size == 1 && list.adapter?.itemCount == 1 }
        play(0)
        // The survivor carries the new name, so the renamed row was the one kept.
        assertEquals("改过的名字", works.values.single()["opus_name"].asString)

        // Edit takes the work's settings back to the make tab.
        tap(list.getChildAt(0), "编辑")
        waitUntil("the make tab") { tabs.selectedItemId == R.id.navHomeFragment }
        val speaker = Gson().fromJson(SpUtils.getInstance().getString(AppConfig.SPEAKER), DubbingBean::class.java)
        // Edit must carry the work's text, voice and display name into the stored speaker. These
        // match the values passed to save.
        assertEquals(listOf("第一个作品的文字内容", "zixuan", "子轩"), listOf(speaker.c_speaker_str, speaker.c_speaker, speaker.c_name))
        tabs.selectedItemId = R.id.navProductFragment
        ShadowLooper.idleMainLooper()

        val titleRight = textViews(main.findViewById(R.id.nav_host_fragment)).first { it.text == "批量删除" }
        titleRight.performClick()
        ShadowLooper.idleMainLooper()
        // Select-all with one work left makes the delete label show a count of 1.
        main.findViewById<TextView>(R.id.tv_deleteall).performClick()
        assertEquals("删除（1）", main.findViewById<TextView>(R.id.tv_delete).text.toString())
        main.findViewById<TextView>(R.id.tv_delete).performClick()
        ShadowLooper.idleMainLooper()
        confirm()
        // Confirming must empty both the server's works and the adapter.
        waitUntil("the batch delete") { works.isEmpty() && list.adapter?.itemCount == 0 }
    }
}
