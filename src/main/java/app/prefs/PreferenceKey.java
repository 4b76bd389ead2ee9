/*
 * A preference key identified only by its name. Keys with equal names are equal, hash alike and
 * print as that name, so they match each other in MutablePreferences' map.
 */
package app.prefs;

import kotlin.jvm.internal.Intrinsics;

public final class PreferenceKey {
  public final String name;
  
  public PreferenceKey(String name) {
    this.name = name;
  }
  
  @Override
  public final boolean equals(Object other) {
    return (other instanceof PreferenceKey && Intrinsics.areEqual(this.name, ((PreferenceKey)other).name));
  }
  
  @Override
  public final int hashCode() {
    return this.name.hashCode();
  }
  
  @Override
  public final String toString() {
    return this.name;
  }
}
