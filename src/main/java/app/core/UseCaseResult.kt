package app.core

/** What a use case's parameterless execute() hands back; [data] is null when there is nothing. */
class UseCaseResult<out T>(@JvmField val data: T?)
