/*
 * Checks HttpDefine's works calls against the server of the base class by turning each callback
 * into a returned value. await runs a call with a collector and waits for the first answer. list
 * and done build on it and return either the data or the error message, so the test can compare
 * both outcomes with plain equality. The single test runs in order: an anonymous list read,
 * sign-in, then upload, rename and delete, each checked through a fresh list.
 */
package com.fensazo.dubtts.utils

import com.fensazo.dubtts.BackendServerTestBase
import com.fensazo.dubtts.product.bean.ProductBean
import com.fensazo.dubtts.signIn
import com.fensazo.dubtts.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The works calls against the backend stand-in: samples, the session's works, upload and delete. */
@RunWith(RobolectricTestRunner::class)
class HttpDefineTest : BackendServerTestBase() {
    /**
     * Only the first answer is returned; any later callback is appended but ignored.
     */
    private fun <T> await(call: ((T) -> Unit) -> Unit): T {
        val results = mutableListOf<T>()
        call { results += it }
        waitUntil("the answer") { results.isNotEmpty() }
        return results[0]
    }

    /**
     * Returns a List of ProductBean on success and the error message String on failure, hence the
     * type Any.
     */
    private fun list(type: String): Any = await { done ->
        HttpDefine.get().getProductList(object : HttpDefine.CallbackListenter_data<ProductBean> {
            override fun onSuccess(data: List<ProductBean>) = done(data)
            override fun onError(msg: String) = done(msg)
        }, type)
    }

    /**
     * Success maps to "ok" and failure to the server's message, so one assertEquals covers both
     * outcomes.
     */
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
        // Type "0" is the session's own works, and before signIn it yields this message instead of
        // a list.
        assertEquals("请登录", list("0"))

        signIn(server.users().login("13800000000"))
        assertEquals("ok", done {
            HttpDefine.get().uploadProduct("zixuan", "", "0", "", "1", "你好，世界，这是一个作品", "http://dub-works.oss.example/a.wav",
                "50", "50", "0", "0", "", "子轩", it)
        })
        val works = list("0") as List<*>
        val work = works.single() as ProductBean
        // The stored name is the first 10 of the text's 12 characters.
        assertEquals("你好，世界，这是一个", work.opus_name)
        assertEquals("ok", done { HttpDefine.get().updateProductName(work.uuid, "新名字", it) })
        assertEquals("新名字", (list("0") as List<*>).map { (it as ProductBean).opus_name }.single())
        assertEquals("ok", done { HttpDefine.get().deleteProductAll(listOf(work.uuid), it) })
        // After the delete, the works list is an empty list rather than an error.
        assertEquals(emptyList<ProductBean>(), list("0"))
    }
}
