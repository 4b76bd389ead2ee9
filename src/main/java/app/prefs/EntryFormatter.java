package app.prefs;

import Z5.l_2;

import a6.i_2;
import kotlin.jvm.internal.Lambda;

import java.util.Map;

public final class EntryFormatter extends Lambda implements l_2 {
  public static final EntryFormatter formatter = new EntryFormatter(1);
  
  /**
   * Renders one map entry as an indented "name = value" line; a key that is not a PreferenceKey
   * fails the cast.
   */
  @Override
  public final Object j(Object item) {
    Map.Entry entry = (Map.Entry)item;
    i_2.e(entry, "entry");
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("  ");
    stringBuilder.append(((PreferenceKey)entry.getKey()).name);
    stringBuilder.append(" = ");
    stringBuilder.append(entry.getValue());
    return stringBuilder.toString();
  }
  
  public EntryFormatter(int arity) {
    super(arity);
  }
}
