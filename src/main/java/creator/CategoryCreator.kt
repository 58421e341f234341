package creator

import android.content.Context
import time.bomb.simulator.pranksounds.R
import time.bomb.simulator.pranksounds.data.model.Category

/** Category's CREATOR; it also builds the list of the five home categories. */
class CategoryCreator {

    /** The five features in home order; each key is one MainActivity routes through "target". */
    fun getList(context: Context): ArrayList<Category> = arrayListOf(
        Category(context.getString(R.string.category_gun), R.drawable.ic_category_gun, "home_gun"),
        Category(context.getString(R.string.category_time_bomb), R.drawable.ic_category_time_bomb, "home_time_boom"),
        Category(context.getString(R.string.category_taser_gun), R.drawable.ic_category_taser_gun, "home_taser_gun"),
        Category(context.getString(R.string.category_light_saber), R.drawable.ic_category_light_saber, "home_light_saber"),
        Category(context.getString(R.string.category_crack_screen), R.drawable.ic_category_crack_screen, "home_crack_screen")
    )

    companion object {
        fun load(context: Context): ArrayList<Category> = CategoryCreator().getList(context)
    }
}
