/*
 * Holds the saved state of a suspended call; o records the incoming result, sets label's top bit
 * and passes itself to v_2.p.
 */
package app.work;

import O6.k_2;

import P5.f_2;

import R5.c_2;

import androidx.work.v_2;

import network.Awaitable;

public final class AwaitContinuation extends c_2 {
  public int label;
  
  public Awaitable awaited;
  
  public Object result;
  
  public k_2 spec;
  
  public AwaitContinuation(f_2 continuation) {
    super(continuation);
  }
  
  @Override
  public final Object o(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return v_2.p(null, this);
  }
}
