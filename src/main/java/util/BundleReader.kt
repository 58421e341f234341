package util

import android.os.Bundle
import time.bomb.simulator.pranksounds.data.model.Gun
import time.bomb.simulator.pranksounds.data.model.LightSaber

/** The type-checked Bundle.getSerializable of API 33, for the hosts' extras. */
object BundleReader {
    @JvmStatic
    fun readGun(bundle: Bundle): Gun? = bundle.getSerializable("gunData", Gun::class.java)

    @JvmStatic
    fun readLightSaber(bundle: Bundle): LightSaber? = bundle.getSerializable("lightSaber", LightSaber::class.java)
}
