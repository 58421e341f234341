package flash

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import androidx.fragment.app.FragmentActivity

/**
 * The camera service and the id of the first camera with a flash unit (null when there is none),
 * for switching the torch.
 */
class FlashController(activity: FragmentActivity) {
    val cameraManager: CameraManager =
        activity.getSystemService(Context.CAMERA_SERVICE) as CameraManager
    val cameraId: String? = try {
        cameraManager.cameraIdList.firstOrNull {
            cameraManager.getCameraCharacteristics(it).get(CameraCharacteristics.FLASH_INFO_AVAILABLE) == true
        }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
