/*
 * Shows a static about layout whose version label comes from the starting intent; without a
 * "version" extra the label is left empty.
 */
package com.fensazo.dubtts.my.activity

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.wzpyzs.dub.R

/** About page: shows the extra "version". */
class AboutUsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about_us)
        findViewById<TextView>(R.id.textView_version).text = intent.getStringExtra("version")
    }
}
