/*
 * Holds the single required LightSaber navigation argument of the detail screen and rebuilds it
 * from a Bundle, throwing instead of returning a partial result when the argument is absent, null
 * or of a type a Bundle cannot carry. Equality and hashing go by lightSaber alone.
 */
package app.saber

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import time.bomb.simulator.pranksounds.data.model.LightSaber

class LightSaberDetailFragmentArgs(
    val lightSaber: LightSaber
) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LightSaberDetailFragmentArgs) return false
        if (this.lightSaber != other.lightSaber) return false
        return true
    }

    override fun hashCode(): Int {
        return lightSaber.hashCode()
    }

    override fun toString(): String {
        return "LightSaberDetailFragmentArgs(lightSaber=$lightSaber)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LightSaberDetailFragmentArgs {
            // Setting the class loader lets the bundle load the LightSaber class when it unparcels
            // the value.
            bundle.classLoader = LightSaberDetailFragmentArgs::class.java.classLoader
            // A missing key throws, since the argument has no default value to fall back on.
            if (!bundle.containsKey("lightSaber")) {
                throw IllegalArgumentException(
                    "Required argument \"lightSaber\" is missing and does not have an android:defaultValue"
                )
            }
            // A Bundle can only carry Parcelable or Serializable objects, so a LightSaber class
            // that is neither is rejected before reading.
            if (!Parcelable::class.java.isAssignableFrom(LightSaber::class.java) &&
                !Serializable::class.java.isAssignableFrom(LightSaber::class.java)
            ) {
                throw UnsupportedOperationException(
                    "${LightSaber::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // The key can be present with a null value; that case throws as well, because the
            // argument is non-null.
            val lightSaber = bundle.get("lightSaber") as LightSaber?
                ?: throw IllegalArgumentException(
                    "Argument \"lightSaber\" is marked as non-null but was passed a null value."
                )
            return LightSaberDetailFragmentArgs(lightSaber)
        }
    }
}
