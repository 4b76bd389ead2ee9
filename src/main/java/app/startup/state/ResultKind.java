/*
 * Abstract Result subtype that adds no members of its own.
 */
package app.startup.state;

public abstract class ResultKind extends Result {

}
