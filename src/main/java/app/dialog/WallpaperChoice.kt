package app.dialog

/**
 * Where the crack image goes as wallpaper. The ordinal is the dialog's option selector and picks
 * the wallpaper job in SelectionCallback (0 first, 1 second, 2 third).
 */
enum class WallpaperChoice {
    BOTH,
    HOME,
    LOCK
}
