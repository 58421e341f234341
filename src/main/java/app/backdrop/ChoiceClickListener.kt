package app.backdrop

import android.view.View
import time.bomb.simulator.pranksounds.R

/**
 * Clicks of the rating sheet: index 1 to 5 picks that many stars, index 0 (the text button) closes
 * the sheet and hands the star count to the callback.
 */
class ChoiceClickListener(val dialog: ChoiceDialog, val index: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (index == 0) {
            dialog.dismiss()
            dialog.callback?.invoke(dialog.maxChoices)
            return
        }
        dialog.maxChoices = index
        val binding = dialog.binding
        val stars = listOf(binding.option1, binding.option2, binding.option3, binding.option4, binding.option5)
        stars.forEachIndexed { i, star ->
            star.setImageResource(if (i < index) R.drawable.ic_star_filled else R.drawable.ic_star_empty)
        }
    }
}
