/*
 * Serializable base for deep links; each subclass fixes its numeric type through this constructor
 * and writes its own Intent extras.
 */
package app.deeplink2;

import android.content.Intent;

import java.io.Serializable;

public abstract class DeepLink implements Serializable {

    public final int type;

    public DeepLink(int type) {
        this.type = type;
    }

    public abstract void putExtras(final Intent intent);
}
