/*
 * A serializable description of one gun: a display name, an icon int, a sound string, a burst-mode
 * flag and a delay between shots.
 */
package time.bomb.simulator.pranksounds.data.model

import creator.GunCreator

import androidx.annotation.Keep

import java.io.Serializable

@Keep
public class Gun : Serializable {

    public var name:String =""

    public var icon = 0

    public var sound:String = ""

    /**
     * This default of 50 applies only through the no-argument constructor, while the full
     * constructor uses 200 when that argument is left out.
     */
    public var delayBetweenShoots:Int = 50

    public var hasBurstMode:Boolean = false

    constructor()

    constructor(name:String,icon:Int,sound:String,hasBurstMode:Boolean,delayBetweenShoots:Int = 200) {
        this.name = name
        this.icon = icon
        this.sound = sound
        this.delayBetweenShoots = delayBetweenShoots
        this.hasBurstMode = hasBurstMode
    }

    companion object {

        @JvmField
        public val CREATOR = GunCreator()

    }

}
