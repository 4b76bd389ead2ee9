package push;

/**
 * The companion of DisplayFirebaseNotificationWorker; it holds nothing.
 */
public final class Companion {
}
