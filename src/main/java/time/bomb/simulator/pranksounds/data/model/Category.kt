/*
 * A serializable category record holding a key, a name and an icon int, which default to empty,
 * empty and zero when the no-argument constructor is used.
 */
package time.bomb.simulator.pranksounds.data.model

import creator.CategoryCreator

import android.annotation.SuppressLint
import android.content.Context

import androidx.annotation.Keep

import java.io.Serializable

@SuppressLint("ParcelCreator")
@Keep
class Category : Serializable {

    var key: String = ""

    var name: String = ""

    var icon: Int = 0

    constructor()

    constructor(name: String, icon: Int, key: String) {
        this.name = name
        this.icon = icon
        this.key = key
    }

    companion object {

        @JvmField
        val CREATOR = CategoryCreator()

        // The home category list under the other names its callers use.
        fun getData(context: Context): ArrayList<Category> = CREATOR.getList(context)

        fun getCategories(context: Context): ArrayList<Category> = CREATOR.getList(context)

    }

}
