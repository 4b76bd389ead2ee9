/*
 * Formats one map entry as an indented "name = value" line for MutablePreferences.toString. The
 * key must be a PreferenceKey, and the shared formatter instance is built with arity 1.
 */
package app.prefs;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Map;

public final class EntryFormatter extends Lambda implements Function1 {
  public static final EntryFormatter formatter = new EntryFormatter(1);
  
  @Override
  public final Object invoke(Object item) {
    Map.Entry entry = (Map.Entry)item;
    Intrinsics.checkNotNullParameter(entry, "entry");
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("  ");
    stringBuilder.append(((PreferenceKey)entry.getKey()).name);
    stringBuilder.append(" = ");
    // StringBuilder.append(Object) prints a null value as "null".
    stringBuilder.append(entry.getValue());
    return stringBuilder.toString();
  }
  
  public EntryFormatter(int arity) {
    super(arity);
  }
}
