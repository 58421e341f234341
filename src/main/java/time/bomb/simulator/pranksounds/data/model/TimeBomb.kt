/*
 * A serializable description of one time bomb that holds only a name and an icon int, which start
 * empty and zero with the no-argument constructor.
 */
package time.bomb.simulator.pranksounds.data.model

import creator.TimeBombCreator

import androidx.annotation.Keep

import java.io.Serializable

@Keep
class TimeBomb : Serializable {
  companion object {
     @JvmField public val CREATOR = TimeBombCreator()
  }

  var name: String = ""
  var icon: Int = 0

  constructor()

  constructor(name: String, icon: Int) {
     this.name = name
     this.icon = icon
  }

}
