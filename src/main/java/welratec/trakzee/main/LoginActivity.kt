package welratec.trakzee.main

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.bpntrack.bpntrackv2.R

/**
 * The login screen, which the payment host's logout returns to. The sign-in itself is not part of
 * this tree: the screen shows its title only.
 */
class LoginActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.login)
        setContentView(TextView(this).apply { setText(R.string.login) })
    }
}

/**
 * The screen that connects the app to a server, where a logout that also drops the server
 * connection returns. Its form is not part of this tree: the screen shows its title only.
 */
class ServerConnectActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.server_connect)
        setContentView(TextView(this).apply { setText(R.string.server_connect) })
    }
}
