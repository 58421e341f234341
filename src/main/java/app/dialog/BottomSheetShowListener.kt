package app.dialog

import android.content.DialogInterface
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/** Opens the sheet fully when it is shown, so the whole layout is visible at once. */
class BottomSheetShowListener(val dialog: BottomSheetDialog) : DialogInterface.OnShowListener {

    override fun onShow(d: DialogInterface?) {
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
