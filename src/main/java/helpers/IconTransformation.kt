package helpers

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * The transformation applied to the gun's bitmap. The code shows no change to make, so the icon
 * is kept as drawn.
 */
class IconTransformation : BitmapTransformation() {
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        return toTransform
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID.toByteArray())
    }

    override fun equals(other: Any?): Boolean = other is IconTransformation

    override fun hashCode(): Int = ID.hashCode()

    companion object {
        private const val ID = "helpers.IconTransformation"
    }
}
