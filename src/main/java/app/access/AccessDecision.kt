package app.access

/** What a gate was told: whether it is ready, whether access is allowed, and the token. */
class AccessState(val isReady: Boolean, val isAllowed: Boolean, val token: String?)

/** A gate's decision (StageDispatcher mode 4). */
sealed class AccessDecision

class Granted(val token: String?) : AccessDecision()

object Denied : AccessDecision()
