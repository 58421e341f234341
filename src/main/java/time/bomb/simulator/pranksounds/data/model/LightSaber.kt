/*
 * A serializable description of one light saber: a name plus four ints for its icon, hilt icon,
 * light icon and light bar, with a static CREATOR field for Java callers.
 */
package time.bomb.simulator.pranksounds.data.model

import creator.LightSaberCreator

import android.annotation.SuppressLint

import androidx.annotation.Keep

import java.io.Serializable

 @SuppressLint("ParcelCreator")
 @Keep
 public class LightSaber : Serializable {
   companion object {
      @JvmField public val CREATOR = LightSaberCreator()
   }

   var name: String = ""
   var icon: Int = 0
   var iconHilt: Int = 0
   var iconLight: Int = 0
   var lightBar: Int = 0

   constructor()

   constructor(name: String, icon: Int, iconHilt: Int, iconLight: Int, lightBar: Int) {
      this.name = name
      this.icon = icon
      this.iconHilt = iconHilt
      this.iconLight = iconLight
      this.lightBar = lightBar
   }


 }
