package app.dialog

import android.view.View

/** One option of the wallpaper dialog: passes its choice to the crack screen and closes the dialog. */
class CrackOptionClickListener(val dialog: CrackDialogFragment, val selector: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        dialog.viewModel?.selectionCallback?.invoke(WallpaperChoice.values()[selector])
        dialog.dismiss()
    }
}
