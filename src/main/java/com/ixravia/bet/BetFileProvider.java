/*
 * Extends the androidx FileProvider with no added behavior and exposes only a public flags
 * constant of zero.
 */
package com.ixravia.bet;

import androidx.core.content.FileProvider;

public final class BetFileProvider extends FileProvider {
    public static final int DEFAULT_FLAGS = 0;
}
