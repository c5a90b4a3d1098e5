package welratec.trakzee.main.healthissue

import app.ui.BaseActivity

/** Sets up an error code screen's views: the Up button that closes it. */
internal fun BaseActivity<*>.setupViews() = showBackButton()
