package app.model

/** One row of the language picker: its name, language code and flag drawable. */
data class LanguageItem(val name: String, val code: String, val flag: Int) {
    // The row-tap handler reads the code under this name.
    val languageCode: String get() = code
}
