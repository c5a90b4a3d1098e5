/*
 * Shows one camera snapshot full screen from an Image passed under the "imagedata" extra. The
 * toolbar takes the image's channel name, ImageHelper loads the URL into the image view while it
 * drives the loading view, and the caption is shown below.
 */
package welratec.trakzee.main.livecamera.twog_fourg

import android.os.Bundle
import app.ui.BaseActivity
import welratec.trakzee.databinding.ActivityLive2g4gFullScreenImageBinding
import com.bpntrack.bpntrackv2.R
import welratec.trakzee.extra.ImageHelper
import welratec.trakzee.models.Image

class Live2g4gFullScreenImageActivity : BaseActivity<ActivityLive2g4gFullScreenImageBinding>(
    ActivityLive2g4gFullScreenImageBinding::inflate
) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        showBackButton()
        getStatusBarUtils().setStatusBarColor(this, R.color.colorLiveStreamBg)
        setBackIcon(R.drawable.ic_back_blue)

        val activity = this
        // The extra must exist and be an Image. A missing or different value makes this cast throw
        // before anything is shown.
        val image = intent.getSerializableExtra("imagedata") as Image
        setToolbarTitle(image.channelName)
        val imageUrl = image.imageUrl

        val ivFullScreen = binding.ivFullScreen
        val loadingImage = binding.loadingImage
        ImageHelper.loadImage(activity, ivFullScreen, loadingImage, imageUrl)
        binding.imageCaption.setText(image.imageCaption)


    }

}
