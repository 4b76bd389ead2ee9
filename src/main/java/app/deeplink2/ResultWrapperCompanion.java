package app.deeplink2;

/**
 * ResultWrapper's companion; it holds no members.
 */
public final class ResultWrapperCompanion {
}
