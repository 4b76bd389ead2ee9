package app.core

/** Base of the app's use cases: [execute] does the work, invoke wraps it in a [Result]. */
abstract class UseCase<in P, out R> {

    abstract suspend fun execute(params: P): R

    /** Runs [execute]; a thrown error becomes a failed [Result]. */
    suspend operator fun invoke(params: P): Result<R> = runCatching { execute(params) }
}

/** Parameterless call of a use case that takes Unit. */
suspend operator fun <R> UseCase<Unit, R>.invoke(): Result<R> = invoke(Unit)

/** Parameterless execute of a use case that takes Unit: the value, or null data on failure. */
suspend fun <R> UseCase<Unit, R>.execute(): UseCaseResult<R> = UseCaseResult(invoke(Unit).getOrNull())
