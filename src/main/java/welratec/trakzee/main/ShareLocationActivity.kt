package welratec.trakzee.main

import android.os.Bundle
import app.ui.BaseActivity
import app.viewbinding.ToolbarBinding
import com.bpntrack.bpntrackv2.R

/** Sharing the location, opened from the live map, in its plainest form: its title alone. */
class ShareLocationActivity : BaseActivity<ToolbarBinding>({ ToolbarBinding.inflate(it, null, false) }) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        setTitle(R.string.share_location)
        showBackButton()
    }
}
