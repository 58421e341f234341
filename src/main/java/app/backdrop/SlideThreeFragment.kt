/*
 * Shows a fixed page built from fragment_slide_three; onCreateView inflates it with attachToRoot
 * false because the fragment system attaches the returned view itself.
 */
package app.backdrop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import time.bomb.simulator.pranksounds.R

class SlideThreeFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_slide_three, container, false)
    }
}
