/*
 * Base fragment that builds its view from a subclass-supplied view binding, holds that binding
 * only while the view exists, and either runs actions at once when attached or hands them to the
 * main-thread handler otherwise.
 */
package app.backdrop

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.functions.Action
import androidx.viewbinding.ViewBinding
import tasks.DeferredRunnable

abstract class BindingFragment<B: ViewBinding> : Fragment() {

    abstract fun createBinding(): B

    /**
     * Null before onCreateView and after onDestroyView, so callers must null-check it outside that
     * window.
     */
    var binding: B? = null

    /**
     * Runs the action now, or posts it for later while the fragment is not added yet.
     */
    fun runWhenAttached(method: Action) {
        if (isAdded.not()) {
            Handler(Looper.getMainLooper()).postDelayed(DeferredRunnable(9, this, method), 500)
            return
        }
        method.invoke()
    }

    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = createBinding()
        this.binding = binding
        return binding.root
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        this.binding = null
    }
}
