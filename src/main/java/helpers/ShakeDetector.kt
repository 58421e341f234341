/*
 * Turns accelerometer readings into shake callbacks: each axis is divided by standard gravity, and
 * when the vector's length exceeds 2.7 and at least delay ms have passed since the last accepted
 * shake, the time is recorded and onShake runs.
 */
package helpers

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlin.math.sqrt

/**
 * Accelerometer listener: a shake (more than 2.7 g) calls onShake, at most once per delay ms.
 */
class ShakeDetector(val onShake: () -> Unit) : SensorEventListener {
    var delay: Int = 0
    private var lastShake = 0L

    override fun onSensorChanged(event: SensorEvent) {
        val x = event.values[0] / SensorManager.GRAVITY_EARTH
        val y = event.values[1] / SensorManager.GRAVITY_EARTH
        val z = event.values[2] / SensorManager.GRAVITY_EARTH
        // A reading of (29.4, 0, 0) gives length 3 and counts; a resting phone gives about 1.
        if (sqrt(x * x + y * y + z * z) <= 2.7f) {
            return
        }
        val now = System.currentTimeMillis()
        if (now - lastShake < delay) {
            return
        }
        lastShake = now
        onShake()
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }
}
