package screenevents

/** An event of a screen's own event stream (nothing in this build emits one). */
interface ScreenEvent
