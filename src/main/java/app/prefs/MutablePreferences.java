/*
 * Wraps a LinkedHashMap from PreferenceKey to value, with equality and hash taken from the map
 * alone. put reads the AtomicBoolean flag on each call and writes only while it is false,
 * otherwise throwing IllegalStateException. A null value removes the key, and a Set is copied into
 * an unmodifiable set before it is stored.
 */
package app.prefs;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class MutablePreferences {
  public final LinkedHashMap map;
  
  public final AtomicBoolean mutable;
  
  public MutablePreferences(LinkedHashMap map, boolean mutable) {
    this.map = map;
    this.mutable = new AtomicBoolean(mutable);
  }
  
  public final Object get(PreferenceKey key) {
    Intrinsics.checkNotNullParameter(key, "key");
    return this.map.get(key);
  }
  
  @Override
  public final boolean equals(Object other) {
    // The flag is ignored, so two instances with equal maps are equal whatever their flags.
    return (other instanceof MutablePreferences && Intrinsics.areEqual(this.map, ((MutablePreferences)other).map));
  }
  
  @Override
  public final int hashCode() {
    return this.map.hashCode();
  }
  
  public final void put(PreferenceKey key, Object value) {
    Intrinsics.checkNotNullParameter(key, "key");
    if (!this.mutable.get()) {
      LinkedHashMap linkedHashMap1 = this.map;
      if (value == null) {
        if (!this.mutable.get()) {
          linkedHashMap1.remove(key);
          return;
        } 
        throw new IllegalStateException("Do mutate preferences once returned to DataStore.");
      } 
      LinkedHashMap linkedHashMap2 = linkedHashMap1;
      if (value instanceof Set) {
        Set set = (Set)value;
        // The copy means later changes to the caller's set do not reach the stored value, and the
        // stored set cannot be changed in place.
        value = Collections.unmodifiableSet(CollectionsKt.toSet((Iterable)set));
        Intrinsics.checkNotNullExpressionValue(value, "unmodifiableSet(value.toSet())");
        linkedHashMap2.put(key, value);
        return;
      } 
      linkedHashMap2.put(key, value);
      return;
    } 
    throw new IllegalStateException("Do mutate preferences once returned to DataStore.");
  }
  
  @Override
  public final String toString() {
    String str2 = "{\n";
    String str3 = ",\n";
    String str1 = "\n}";
    // A limit of -1 prints every entry, so the "..." marker never appears; one entry a = 1 gives
    // "{\n  a = 1\n}".
    return CollectionsKt.joinToString(this.map.entrySet(), str3, str2, str1, -1, "...", EntryFormatter.formatter);
  }
  
  public MutablePreferences(boolean mutable) {
    this(new LinkedHashMap(), mutable);
  }
}
