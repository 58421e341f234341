/*
 * A serializable description of one taser gun with a name, an icon and a sound, where the sound is
 * an int, unlike Gun's sound string.
 */
package time.bomb.simulator.pranksounds.data.model

import creator.TaserGunCreator

import androidx.annotation.Keep

import java.io.Serializable

@Keep
class TaserGun : Serializable {
    companion object {
      @JvmField public val CREATOR = TaserGunCreator()
   }

   var name: String = ""
   var icon: Int = 0
   var sound: Int = 0

   constructor()

   constructor(name: String, icon: Int, sound: Int) {
      this.name = name
      this.icon = icon
      this.sound = sound
   }

 }
