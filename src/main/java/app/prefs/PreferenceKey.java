package app.prefs;

import a6.i_2;

/**
 * Keys compare and hash by name only, so separate instances with the same name reach the same
 * entry.
 */
public final class PreferenceKey {
  public final String name;
  
  public PreferenceKey(String name) {
    this.name = name;
  }
  
  @Override
  public final boolean equals(Object other) {
    return (other instanceof PreferenceKey && i_2.a(this.name, ((PreferenceKey)other).name));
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
