package bombdetail

import android.os.Bundle
import androidx.navigation.NavArgs
import time.bomb.simulator.pranksounds.data.model.TimeBomb

/** Arguments of BombDetailFragment: the picture of the bomb handed on in the "timeBomb" argument. */
data class BombDetailFragmentArgs(
    val imageRes: Int
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BombDetailFragmentArgs {
            // The class loader is set so the TimeBomb entry can be read back from the bundle.
            bundle.classLoader = BombDetailFragmentArgs::class.java.classLoader
            val timeBomb = bundle.getSerializable("timeBomb") as TimeBomb?
                ?: throw IllegalArgumentException(
                    "Required argument \"timeBomb\" is missing or null"
                )
            return BombDetailFragmentArgs(timeBomb.icon)
        }
    }
}
