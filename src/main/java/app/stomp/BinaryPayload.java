/*
 * Wraps an x6.a_2 value as a b_2 subtype whose x() returns it unchanged. equals, hashCode and
 * toString all depend only on that one field.
 */
package app.stomp;

import com.google.firebase.b_2;

import a6.i_2;

import x6.a_2;

/**
 * A binary body wrapping raw bytes.
 */
public final class BinaryPayload extends b_2 {

  public final a_2 bytes;

  public BinaryPayload(a_2 bytes) {
    this.bytes = bytes;
  }

  @Override
  public final a_2 x() {
    return this.bytes;
  }

	@Override
	public final boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof BinaryPayload)) return false;
		BinaryPayload that = (BinaryPayload) other;
	
		// The instanceof check above has already rejected other b_2 subtypes, so two payloads are
		// equal only when i_2.a accepts their bytes fields.
		if (!i_2.a(this.bytes, that.bytes)) return false;
	
		return true;
	}

	@Override
	public final String toString() {
		return "Binary(bytes=" + this.bytes + ')';
	}

	@Override
	public final int hashCode() {
		int result = this.bytes.hashCode();
		return result;
	}
}
