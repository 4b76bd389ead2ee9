package network;

/**
 * Base of a call's outcome held by ResultWrapper: SuccessResult (data) or ErrorResult (exception).
 */
public abstract class Outcome {
}
