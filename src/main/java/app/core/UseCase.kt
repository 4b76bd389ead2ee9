package app.core

/** Base of the use cases: [execute] runs one call with its parameters. */
abstract class UseCase<P, R> {
    abstract suspend fun execute(params: P): R
}
