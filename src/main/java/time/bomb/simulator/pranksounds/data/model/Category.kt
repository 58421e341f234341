package time.bomb.simulator.pranksounds.data.model

import creator.CategoryCreator

import android.annotation.SuppressLint

import androidx.annotation.Keep

import java.io.Serializable

@SuppressLint("ParcelCreator")
@Keep
class Category : Serializable {

    var key: String = ""

    var name: String = ""

    var icon: Int = 0

    constructor()

    /**
     * Arguments come as name, icon, key, unlike the field order, so callers must pass key last.
     */
    constructor(name: String, icon: Int, key: String) {
        this.name = name
        this.icon = icon
        this.key = key
    }

    companion object {

        @JvmField
        val CREATOR = CategoryCreator()

    }

}
