package ui.actions

import android.os.Bundle
import androidx.fragment.app.Fragment

/** The arguments of a screen read through navigation args (kind 6, the taser screen). */
class FragmentSupplier(val fragment: Fragment, val kind: Int) : () -> Bundle {

    override fun invoke(): Bundle =
        fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
