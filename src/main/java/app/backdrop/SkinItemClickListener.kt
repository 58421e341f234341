package app.backdrop

import android.view.View
import android.widget.AdapterView

/**
 * A tap on a background sheet's row: hands the row's drawable name to the screen's callback and
 * closes the sheet. mode 0 is the gun sheet, anything else the light-saber sheet.
 */
class SkinItemClickListener(val sheet: Any, val adapter: SkinListAdapter, val mode: Int) :
    AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (mode) {
            0 -> {
                val gunSheet = sheet as GunSkinFragment
                gunSheet.viewModel?.action?.invoke(adapter.items[position])
                gunSheet.dismiss()
            }
            else -> {
                val saberSheet = sheet as LightSaberSkinFragment
                saberSheet.viewModel?.handler?.invoke(adapter.items[position])
                saberSheet.dismiss()
            }
        }
    }
}
