package callbacks

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import time.bomb.simulator.pranksounds.ui.screen.gun.GunDetailFragment

/**
 * Receives the gun's bitmap: shows it as the weapon and marks the gun ready, which every fire mode
 * waits for (isLoading). kind 1 is the gun screen's weapon.
 */
class GunIconTarget(val fragment: GunDetailFragment, val kind: Int) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        fragment.binding?.ivWeapon?.setImageBitmap(resource)
        fragment.isLoading = true
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        fragment.binding?.ivWeapon?.setImageDrawable(placeholder)
    }
}
