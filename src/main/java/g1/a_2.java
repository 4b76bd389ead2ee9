/*
 * Converts an input object into an A_2 through p_2, choosing the conversion by the kind fixed at
 * construction. Kinds 0 through 3 expect a Uri, a File, an O6.A_2 and a resource-id Number
 * respectively, and any other kind expects a String. The input must match its kind, or the cast
 * throws ClassCastException. Resource ids are turned into an android.resource URI string first.
 */
package g1;

import a1.A_2;
import a1.p_2;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import java.io.File;

import app.image.target.n_2;

public final class a_2 {
    public final int a;

    public final A_2 a(Object input, n_2 options) {
        // Kinds 0, 3 and the default go through p_2.j, while kinds 1 and 2 go through p_2.a.
        switch (a) {
            case 0:
                return p_2.j(((Uri) input).toString());
            case 1:
                return p_2.a(((File) input).getPath());
            case 2:
                return p_2.a(((O6.A_2) input).m.r());
            case 3: {
                // Resource ids that do not resolve to an entry are not mapped.
                int resId = ((Number) input).intValue();
                // options.a supplies the Context whose resources and package name are used for the
                // lookup.
                Context context = options.a;
                try {
                    // getResourceEntryName throws NotFoundException for an id that is not defined.
                    // Both that and a null name make the method return null instead of building a
                    // URI.
                    if (context.getResources().getResourceEntryName(resId) == null) {
                        return null;
                    }
                } catch (Resources.NotFoundException e) {
                    return null;
                }
                return p_2.j("android.resource://" + context.getPackageName() + "/" + resId);
            }
            default:
                return p_2.j((String) input);
        }
    }

    public a_2(int kind) {
        this.a = kind;
    }
}
