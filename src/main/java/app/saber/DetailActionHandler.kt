/*
 * Acts as a one-argument function for the light saber detail screen, doing one of two jobs chosen
 * by mode. With mode 0 it takes a drawable name, saves it under the bgLightSaber preference,
 * resolves it to a resource id in the activity's package and loads that image into the binding's
 * image6 with Glide. With any other mode it takes a clicked view and opens the
 * LightSaberSkinFragment bottom sheet, but only while the fragment's isActive flag is false. The
 * activity comes from the Ref holder, so its element must be set before invoke runs.
 */
package app.saber

import app.backdrop.LightSaberSkinFragment
import app.ui.binding.NativeAdLargeBinding
import com.bumptech.glide.Glide
import kotlin.jvm.internal.Ref
import prefs.PreferenceHolder
import time.bomb.simulator.pranksounds.ui.activity.light_saber.LightSaberDetailActivity
import time.bomb.simulator.pranksounds.ui.screen.light_saber.LightSaberDetailFragment

// mode 0: a background image was picked; otherwise: a click that opens the background picker
class DetailActionHandler(
    private val fragment: LightSaberDetailFragment,
    private val activityRef: Ref.ObjectRef<Any?>,
    private val mode: Int
) : (Any?) -> Any? {

    // The screen passes its activity, which the handler reads through the ref.
    constructor(fragment: LightSaberDetailFragment, activity: LightSaberDetailActivity, screenId: Int) :
        this(fragment, Ref.ObjectRef<Any?>().apply { element = activity }, screenId)

    override fun invoke(p1: Any?): Any? {
        return when (mode) {
            0 -> {
                // The cast throws ClassCastException if p1 is not a String, null included.
                val name = p1 as String
                val editor = PreferenceHolder.preferences.edit()
                editor.putString("bgLightSaber", name)
                editor.apply()

                // getIdentifier returns 0 when no drawable with this name exists in the activity's
                // package.
                val resId = fragment.resources.getIdentifier(
                    name,
                    "drawable",
                    (activityRef.element as LightSaberDetailActivity).packageName
                )

                // When the binding is null the image load is skipped, but the preference written
                // above stays saved.
                val binding = fragment.binding as NativeAdLargeBinding?
                binding?.let {
                    val imageBg = it.image6
                    Glide.with(imageBg).load(resId).into(imageBg)
                }
                Unit
            }
            else -> {
                val view = p1 as android.view.View
                // isActive is true only while the saber is pressed, so the picker cannot open in
                // the middle of a press.
                if (!fragment.isActive) {
                    LightSaberSkinFragment().show(
                        (activityRef.element as LightSaberDetailActivity).supportFragmentManager,
                        "BottomsheetTaserGun"
                    )
                }
                Unit
            }
        }
    }
}
