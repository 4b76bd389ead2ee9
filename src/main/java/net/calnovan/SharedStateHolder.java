/*
 * Builds one ClientConfig lazily from the application context, or from the given context when that
 * is null, and hands the same instance to every later caller. Both the creation and the read are
 * synchronized on the single holder.
 */
package net.calnovan;

import app.config.ClientConfig;

import android.content.Context;

public final class SharedStateHolder {
   public static final SharedStateHolder instance;
    public ClientConfig cachedClient;

   public static ClientConfig getSharedInstance(Context context) {
      SharedStateHolder instance = SharedStateHolder.instance;
      synchronized (instance) {
         if (instance.cachedClient == null) {
            context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            ClientConfig cachedClient = new ClientConfig((Context)context, false);
            instance.cachedClient = cachedClient;
         }
         ClientConfig ret = instance.cachedClient;
         return ret;
      }
   }

   static {
      SharedStateHolder holder = new SharedStateHolder();
      holder.cachedClient = null;
      instance = holder;
   }
}
