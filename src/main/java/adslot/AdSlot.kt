package adslot

import kotlinx.coroutines.Job

/** The coroutine that feeds one native ad slot of the intro. */
typealias AdSlot = Job
