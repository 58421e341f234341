/*
 * Handles both buttons of the feedback screen. Action 0 goes back through the back-press
 * dispatcher, and any other action sends the typed text by email. It first targets one specific
 * mail app package. If nothing resolves, it falls back to a chooser that a mailto selector limits
 * to mail apps.
 */
package app.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import app.ui.binding.FeedbackBinding
import time.bomb.simulator.pranksounds.R
import time.bomb.simulator.pranksounds.ui.activity.FeedbackActivity

class FeedbackClickListener(val activity: FeedbackActivity, val action: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                activity.onBackPressedDispatcher.onBackPressed()
            }

            else -> {
                // Empty input sends nothing and shows nothing. Text made only of spaces still
                // counts as non-empty.
                if ((activity.binding as FeedbackBinding).feedbackInput.text.toString().isNotEmpty()) {
                    val email = activity.resources.getString(R.string.email)
                    val to = arrayOf(email)
                    val subject = activity.resources.getString(R.string.contact_developer)
                    val body = (activity.binding as FeedbackBinding).feedbackInput.text.toString()

                    val intent = Intent(Intent.ACTION_SEND)
                    intent.type = "message/rfc822"
                    intent.putExtra(Intent.EXTRA_EMAIL, to)
                    intent.putExtra(Intent.EXTRA_SUBJECT, subject)
                    intent.putExtra(Intent.EXTRA_TEXT, body)
                    intent.setPackage("com.google.android.gm");
                    // resolveActivity returns null when no activity in that package accepts the
                    // intent, which triggers the general fallback below.
                    if (intent.resolveActivity(activity.packageManager) != null) {
                        activity.startActivity(intent)
                    } else {
                        val emailSelectorIntent = Intent(Intent.ACTION_SENDTO)
                        emailSelectorIntent.data = Uri.parse("mailto:")
                        val emailIntent = Intent(Intent.ACTION_SEND)
                        // The selector restricts matching to apps that handle mailto:, while this
                        // ACTION_SEND intent still carries the address, subject and body extras.
                        emailIntent.selector = emailSelectorIntent
                        emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
                        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
                        emailIntent.putExtra(Intent.EXTRA_TEXT, body)
                        // If no app can take the chooser, the ActivityNotFoundException is caught
                        // and ignored without telling the user.
                        try {
                            activity.startActivity(
                                Intent.createChooser(
                                    emailIntent,
                                    "Send mail..."
                                )
                            )
                        } catch (e: ActivityNotFoundException) {
                        }
                    }
                }
            }
        }
    }
}
