/*
 * Shows one FAQ answer, passed in the launching Intent under the FaqDes key, rendered from HTML
 * into a text view, with a back button.
 */
package com.renlelia.renlelia.activity

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import com.renlelia.renlelia.R
import com.renlelia.renlelia.databinding.ActivityFaqDetailBinding

class FAQDetailActivity : BaseActivity(), View.OnClickListener {
    val b: ActivityFaqDetailBinding by lazy { ActivityFaqDetailBinding.inflate(layoutInflater) }
    var faqDes: String = ""

    companion object{
        /**
         * Intent extra key. Callers put the answer's HTML under this name.
         */
        const val FaqDes = "FaqDes"
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(b.root)
        initView()
    }

    private fun initView() {
        // A missing extra becomes the text "null", because toString is called on the nullable
        // result.
        faqDes = intent.getStringExtra(FaqDes).toString()
        b.llUp.ivBack.setOnClickListener(this)

        // FROM_HTML_MODE_COMPACT exists only from API 24, so older devices use the one-argument
        // fromHtml.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            b.txtDes.text =
                Html.fromHtml(faqDes, Html.FROM_HTML_MODE_COMPACT) //for 24 api and more
        } else {
            b.txtDes.text = Html.fromHtml(faqDes)//or for older api
        }

    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.ivBack -> onBackPressedDispatcher.onBackPressed()
        }
    }
}
