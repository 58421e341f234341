/*
 * Reads the navigation argument "gunData" from a Bundle into GunDetailFragmentArgs. A missing key
 * yields a null gun instead of an error.
 */
package talralin.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import time.bomb.simulator.pranksounds.data.model.Gun

data class GunDetailFragmentArgs(
    val gunData: Gun?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GunDetailFragmentArgs {
            // The bundle's class loader is set to this class's loader so the stored Gun can be
            // unmarshalled.
            bundle.classLoader = GunDetailFragmentArgs::class.java.classLoader
            val gun: Gun?
            if (bundle.containsKey("gunData")) {
                // Runs on every call: if Gun implemented neither Parcelable nor Serializable,
                // reading the argument fails with UnsupportedOperationException.
                if (!(Parcelable::class.java.isAssignableFrom(Gun::class.java) || Serializable::class.java.isAssignableFrom(
                        Gun::class.java
                    ))
                ) {
                    throw UnsupportedOperationException(
                        Gun::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // A stored null stays null; a value of another type throws ClassCastException.
                gun = bundle["gunData"] as Gun?
            } else {
                gun = null
            }
            return GunDetailFragmentArgs(gun)
        }
    }
}
