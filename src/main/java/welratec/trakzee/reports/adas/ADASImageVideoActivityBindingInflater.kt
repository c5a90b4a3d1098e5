/*
 * Exposes ActivityAdasimageVideoBinding.inflate as a function object, which ADASImageVideoActivity
 * passes to BaseActivity to build its views.
 */
package welratec.trakzee.reports.adas

import android.view.LayoutInflater
import databinding.ActivityAdasimageVideoBinding

internal object ADASImageVideoActivityBindingInflater :
    (LayoutInflater) -> ActivityAdasimageVideoBinding {

    override fun invoke(p1: LayoutInflater): ActivityAdasimageVideoBinding {
        return ActivityAdasimageVideoBinding.inflate(p1)
    }
}
