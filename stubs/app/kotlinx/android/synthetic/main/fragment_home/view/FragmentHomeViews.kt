// Stand-in for the kotlin-android-extensions synthetic view accessors (plugin removed from Kotlin):
// the ids of fragment_home that NavMakeFragment reads, looked up under the given view.
package kotlinx.android.synthetic.main.fragment_home.view

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.wzpyzs.dub.R

val View.et_input: EditText get() = findViewById(R.id.et_input)
val View.rl_main: RelativeLayout get() = findViewById(R.id.rl_main)
val View.ll_keyboard_show: LinearLayout get() = findViewById(R.id.ll_keyboard_show)
val View.tv_stop: TextView get() = findViewById(R.id.tv_stop)
