/*
 * Checks under Robolectric that the app name string resolves through the R class generated in the
 * com.wzpyzs.dub package, read from the application context.
 */
package com.fensazo.dubtts

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BuildTest {
    @Test
    fun resourcesComeFromTheGeneratedR() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        assertEquals("文字配音助手", context.getString(com.wzpyzs.dub.R.string.app_name))
    }
}
