package d8

import android.os.Bundle
import androidx.navigation.NavArgs

/** The taser screen's argument: the drawable of the taser picked in the list ("taserGunImage"). */
class DetailModel(val imageResId: Int) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DetailModel {
            if (!bundle.containsKey("taserGunImage")) {
                throw IllegalArgumentException("Required argument \"taserGunImage\" is missing and does not have an android:defaultValue")
            }
            return DetailModel(bundle.getInt("taserGunImage"))
        }
    }
}
