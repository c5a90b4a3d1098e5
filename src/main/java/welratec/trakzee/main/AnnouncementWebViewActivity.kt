package welratec.trakzee.main

import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity

/** An announcement's web page (the URL under "announcementData"), in its plainest form: a web view. */
class AnnouncementWebViewActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val page = WebView(this)
        setContentView(page)
        intent.getStringExtra("announcementData")?.let { page.loadUrl(it) }
    }
}
