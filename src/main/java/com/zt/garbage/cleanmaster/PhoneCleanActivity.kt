/*
 * Shows the phone clean layout when created and does nothing else.
 */
package com.zt.garbage.cleanmaster

import android.os.Bundle
import com.zt.garbage.cleanmaster.applistabout.BaseActivity

class PhoneCleanActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_phoneclean)
    }
}
