/*
 * JvmName lets Java call this as ImageLoader.loadBitmap. Glide.with(view) ties the request to that
 * view, and the decoded bitmap is set into it.
 */
@file:JvmName("ImageLoader")

package imageutils

import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestListener

/** Loads the image at url into view, telling listener whether it loaded or failed. */
fun loadBitmap(view: ImageView, url: String?, listener: RequestListener<Bitmap?>) {
    Glide.with(view).asBitmap().load(url).listener(listener).into(view)
}
