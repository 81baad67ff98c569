package com.fensazo.dubtts.utils

import android.content.Context
import android.content.SharedPreferences
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.fensazo.dubtts.product.bean.ProductBean
import com.fensazo.dubtts.readpackge.utils.AppInstance
import com.fensazo.dubtts.readpackge.utils.HttpManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/** The works calls against the backend stand-in: samples, the session's works, upload and delete. */
@RunWith(RobolectricTestRunner::class)
class HttpDefineTest {
    private lateinit var server: BackendServer

    @Before
    fun start() {
        server = BackendServer.start(0)
        server.useAsProxy()
        // AppInstance keeps the first Application it finds; each test runs in a new one.
        AppInstance::class.java.getDeclaredField("sApplication").apply { isAccessible = true }.set(null, null)
    }

    @After
    fun stop() = server.stop()

    private fun <T> await(call: ((T) -> Unit) -> Unit): T {
        var result: Any? = NONE
        call { result = it }
        val end = System.currentTimeMillis() + 10_000
        while (result === NONE && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        @Suppress("UNCHECKED_CAST") return result as T
    }

    private fun list(type: String): Any = await { done ->
        HttpDefine.get().getProductList(object : HttpDefine.CallbackListenter_data<ProductBean> {
            override fun onSuccess(data: List<ProductBean>) = done(data)
            override fun onError(msg: String) = done(msg)
        }, type)
    }

    private fun done(call: (HttpDefine.CallbackListenter) -> Unit): String = await { done ->
        call(object : HttpDefine.CallbackListenter {
            override fun onSuccess() = done("ok")
            override fun onError(msg: String) = done(msg)
        })
    }

    @Test
    fun worksListUploadAndDeleteWithTheSession() {
        val samples = list("1") as List<*>
        assertTrue(samples.isNotEmpty() && (samples[0] as ProductBean).mp3_url.isNotEmpty())
        assertEquals("请登录", list("0"))

        // HttpManager keeps the token_lib preferences of the first Application it saw in this JVM.
        (HttpManager::class.java.getDeclaredField("sp").apply { isAccessible = true }.get(HttpManager) as SharedPreferences)
            .edit().putString("token", server.users().login("13800000000")).commit()
        assertEquals("ok", done {
            HttpDefine.get().uploadProduct("zixuan", "", "0", "", "1", "你好，世界，这是一个作品", "http://dub-works.oss.example/a.wav",
                "50", "50", "0", "0", "", "子轩", it)
        })
        val works = list("0") as List<*>
        val work = works.single() as ProductBean
        assertEquals("你好，世界，这是一个", work.opus_name)
        assertEquals("ok", done { HttpDefine.get().updateProductName(work.uuid, "新名字", it) })
        assertEquals("新名字", (list("0") as List<*>).map { (it as ProductBean).opus_name }.single())
        assertEquals("ok", done { HttpDefine.get().deleteProductAll(listOf(work.uuid), it) })
        assertEquals(emptyList<ProductBean>(), list("0"))
    }

    private companion object {
        val NONE = Any()
    }
}
