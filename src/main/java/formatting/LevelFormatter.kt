package formatting

import java.util.Locale

/** Text of a bomb level, which is the countdown length in seconds: 5 reads "00:05", 75 reads "01:15". */
object LevelFormatter {
    fun format(level: Int): CharSequence =
        String.format(Locale.US, "%02d:%02d", level / 60, level % 60)
}
