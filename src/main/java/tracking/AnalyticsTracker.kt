package tracking

/** Marker of the app's analytics trackers. */
interface AnalyticsTracker
