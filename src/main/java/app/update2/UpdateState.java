/*
 * Groups the update-related side effects LoadingStateInfo and UpdateCheckError under SideEffect.
 */
package app.update2;

public abstract class UpdateState extends SideEffect {
}
