/*
 * Holds three shared slots: store, listeners and cache. The q_2 constructor fills all three and
 * registers a StateListener wrapping this holder with the owner. The k_2 constructor sets only
 * listeners, leaving store and cache null.
 */
package app.core;

import R4.q_2;

import W4.b_2;

import io.sentry.hints.i_2;

import java.util.ArrayList;

import l0.k_2;

public final class StateHolder {

  /* ===== State 保存 ===== */
  public volatile Object store;

  /* ===== Listener 管理 ===== */
  public final Object listeners;

  /* ===== Cache ===== */
  public volatile Object cache;

  public StateHolder(q_2 owner) {
    this.store = new b_2();
    this.listeners = new ArrayList<>();
    this.cache = new i_2(14);

    // 向 owner 註冊監聽器
    owner.a(new StateListener(this));
  }

  public StateHolder(k_2 state) {
    this.listeners = state;
  }
}
