package com.renlelia.renlelia.util

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import com.renlelia.renlelia.R

/**
 * The progress spinner that Utils shows while a call is under way (layout custom_progress_bar).
 */
open class CustomDialog(context: Context, private val layout: Int = R.layout.custom_progress_bar) : Dialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(layout)
    }
}

/**
 * The progress spinner shown while a bank is being linked (layout bank_progress_bar).
 */
class CustomBankDialog(context: Context) : CustomDialog(context, R.layout.bank_progress_bar)
