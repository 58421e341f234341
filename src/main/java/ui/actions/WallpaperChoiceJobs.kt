package ui.actions

import android.app.WallpaperManager
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import time.bomb.simulator.pranksounds.ui.screen.crack.CrackDetailFragment

/**
 * Sets the crack screen's image as wallpaper on the screens in [which] (WallpaperManager flags).
 * It is a coroutine body, started off the main thread by SelectionCallback kind 0.
 */
open class WallpaperChoiceJob(
    val fragment: CrackDetailFragment,
    val which: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val context = fragment.context ?: return
        try {
            WallpaperManager.getInstance(context).setResource(fragment.crackScreenImage, which)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}

/** Choice ordinal 0 (WallpaperChoice.BOTH): home and lock screen. */
class FirstWallpaperChoiceJob(fragment: CrackDetailFragment) :
    WallpaperChoiceJob(fragment, WallpaperManager.FLAG_SYSTEM or WallpaperManager.FLAG_LOCK)

/** Choice ordinal 1 (WallpaperChoice.HOME): home screen. */
class SecondWallpaperChoiceJob(fragment: CrackDetailFragment) :
    WallpaperChoiceJob(fragment, WallpaperManager.FLAG_SYSTEM)

/** Choice ordinal 2 (WallpaperChoice.LOCK): lock screen. */
class ThirdWallpaperChoiceJob(fragment: CrackDetailFragment) :
    WallpaperChoiceJob(fragment, WallpaperManager.FLAG_LOCK)
