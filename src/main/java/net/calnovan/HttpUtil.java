/*
 * Static helpers for Android tracing, instant-app detection, parcel decoding, fragment results,
 * coroutine start-up and a line-based text form of network headers. headersToString and
 * escapeHeaderValue turn a request into text, and writeResponseHeaders and readResponse write and
 * read the same response layout: the code, the sent and received times, a header count, then one
 * "name:value" line per value. isInstantApp2 keeps its answer in appContext and
 * isInstantAppCached, and isTraceEnabled keeps its reflected method and tag in isTagEnabledMethod
 * and traceTagValue. Every other method works only on its arguments.
 */
package net.calnovan;

import app.session.TaskRequest;

import app.coroutines.AnalyticsLogger;
import app.coroutines.ChildCancelledException;
import app.coroutines.FailedResult;
import app.coroutines.JobCancellation;

import app.cancel.CancellableChannel;

import app.common.Checks;
import app.dispatch.CoroutineContextRef;
import app.fragment.ResultListenerAdapter;
import app.handler.FunctionCasts;
import app.model.EnsureSessionContinuation;
import app.model.MapUtils;
import app.platform.Platform;
import app.reflect.PropertyRef;
import app.strings.Strings;
import app.trace.TraceApi;

import app.net.BodyData;
import app.net.NetworkRequest;
import app.net.RequestHeaders;
import network.NetworkHeaders;
import network.NetworkResponse;
import app.net.AttestationException;
import app.net.ByteSink;
import app.net.ByteSource;
import app.net.ContinuationBase;
import app.net.TwoArgBlock;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.Trace;
import android.util.Log;

import androidx.fragment.app.w_2;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;

public abstract class HttpUtil {
    /**
     * appContext and isInstantAppCached form a one-entry cache for isInstantApp2, keyed by the
     * identity of the application context; the shown code writes them only inside that
     * synchronized method.
     */
    public static Context appContext;
    public static Boolean isInstantAppCached;
    /**
     * isTagEnabledMethod and traceTagValue are filled by reflection on the first isTraceEnabled
     * call below API 29 and reused on later calls.
     */
    public static Method isTagEnabledMethod;
    public static long traceTagValue;

   /**
    * Lists size elements from offset onward as "[a, b]"; for example {1, 2} with offset 0 and size
    * 2 gives "[1, 2]", and size 0 gives "[]". An element identical to self is written as "(this
    * Collection)" instead of its own text. The capacity size * 3 + 2 is only a starting size, and
    * offset + size must stay within the array.
    */
   public static final String arrayToString(Object[] array, int offset, int size, EnsureSessionContinuation self) {
      StringBuilder builder = new StringBuilder(size * 3 + 2);
      builder.append("[");
      for (int index = 0; index < size; ++index) {
          if (index > 0) {
              builder.append(", ");
          }
          Object item = array[offset + index];
          if (item == self) {
              builder.append("(this Collection)");
          } else {
              builder.append(item);
          }
      }
      String result = builder.append("]").toString();
      Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
      return result;
   }

   public static void beginTraceSection(String sectionName) {
      final String truncatedSectionName;
      // Android's Trace rejects section names longer than 127 characters, so a 200-character name
      // is passed as its first 127 characters only.
      if (sectionName.length() > 127) {
         truncatedSectionName = sectionName.substring(0, 127);
      } else {
         truncatedSectionName = sectionName;
      }
      Trace.beginSection(truncatedSectionName);
   }

   /**
    * Writes the simple class name, "{" and the identity hash in hex, for example "Foo{1b6d3586";
    * no closing brace is written here, and a null object writes just "null".
    */
   public static void appendObjectIdentity(Object obj, StringBuilder sb) {
       if (obj == null) {
           sb.append("null");
           return;
       }

       String simpleName = obj.getClass().getSimpleName();

       // An anonymous class has an empty simple name, so the part of the full name after the last
       // '.' (char 46) is used instead; "com.x.Outer$1" gives "Outer$1", and a name with no dot
       // past index 0 is used whole.
       if (simpleName.length() <= 0) {
           String name = obj.getClass().getName();

           int lastDot = name.lastIndexOf(46);
           if (lastDot > 0) {
               simpleName = name.substring(lastDot + 1);
           } else {
               simpleName = name;
           }
       }

       sb.append(simpleName);
       sb.append('{');

       String identityHex = Integer.toHexString(System.identityHashCode(obj));
       sb.append(identityHex);
   }

   public static void requireNonNull(Object val, String str) {
      if (val == null) {
         throw new NullPointerException((String)str);
      }
   }

   public static void cancelAll(CancellableChannel scope) {
      scope.cancel(null, false);
   }

   /**
    * The bytes are copied into a pooled Parcel, and the read position is reset to 0 so the creator
    * reads from the start. The parcel is recycled once the object is built, and the cast makes a
    * creator that returns another type fail with ClassCastException.
    */
   public static SafeParcelable unmarshallParcelable(byte[] data, Parcelable.Creator creator) {
      Checks.checkNotNull((Object)creator);
      Parcel p = Parcel.obtain();
      p.unmarshall(data, 0, data.length);
      p.setDataPosition(0);
      SafeParcelable parcelResult = (SafeParcelable)creator.createFromParcel(p);
      p.recycle();
      return parcelResult;
   }

   /**
    * Writes the method on its own line, then one "name:value" line per header with both parts
    * passed through escapeHeaderValue, in the header map's iteration order. For example, GET with
    * header a=b gives "GET\na:b\n\n".
    */
   public static final String headersToString(NetworkRequest y) {
      StringBuilder sb = new StringBuilder();
      sb.append(y.spec.method);
      sb.append('\n');

      Set<Map.Entry<String, String>> entries = ((RequestHeaders)y.headers()).map.entrySet();
      Iterator<Map.Entry<String, String>> iterator = entries.iterator();

      while (iterator.hasNext()) {
         Map.Entry<String, String> entry = iterator.next();
         String name = entry.getKey();
         String value = entry.getValue();

         String escapedName = escapeHeaderValue(y, name);
         sb.append(escapedName);
         sb.append(':');

         String escapedValue = escapeHeaderValue(y, value);
         sb.append(escapedValue);

         sb.append('\n');
      }

      // This newline leaves an empty line after the last header, so the text ends in "\n\n" even
      // when there are no headers.
      char newline = '\n';
      sb.append(newline);

      return sb.toString();
   }

   public static SharedPreferences getMessagingPrefs(Context context) {
      Context applicationContext = context.getApplicationContext();
      // The application context is preferred when there is one; mode 0 opens the preferences in
      // private mode.
      return (applicationContext != null ? applicationContext : context).getSharedPreferences("com.google.firebase.messaging", 0);
   }

   /**
    * From API 29 the answer comes from TraceApi. Below that, Trace's TRACE_TAG_APP field and
    * isTagEnabled method are reached by reflection and cached in the static fields.
    */
   public static boolean isTraceEnabled() {
      if (Build.VERSION.SDK_INT >= 29) {
         return TraceApi.isEnabled();
      }
      try {
         if (isTagEnabledMethod == null) {
            Class trace = Trace.class;
            traceTagValue = trace.getField("TRACE_TAG_APP").getLong(null);
            isTagEnabledMethod = trace.getMethod("isTagEnabled", long.class);
         }
         return (Boolean) isTagEnabledMethod.invoke(null, traceTagValue);
      } catch (Exception throwable) {
         // An exception thrown by isTagEnabled itself is rethrown: a RuntimeException as it is,
         // anything else wrapped in one. Only failures to find or call the method are logged and
         // reported as tracing off.
         if (throwable instanceof InvocationTargetException) {
            Throwable cause = throwable.getCause();
            if (!(cause instanceof RuntimeException)) {
               throw new RuntimeException(cause);
            } else {
               throw (RuntimeException)cause;
            }
         }
         String msg = "Unable to call isTagEnabled via reflection";
         Log.v("Trace", msg, throwable);
         return false;
      }
   }

   /**
    * The cached answer is reused only while the same application context is passed; a different
    * application context recomputes it. synchronized guards the two static fields together.
    */
   public static synchronized boolean isInstantApp2(Context context) {
      Context applicationContext = context.getApplicationContext();
      Context cachedContext = appContext;
      if (cachedContext != null) {
         Boolean isInstantApp = isInstantAppCached;
         if (isInstantApp != null && cachedContext == applicationContext) {
            return isInstantApp;
         }
      }
      // Cleared first so that an answer computed for another context is never returned.
      isInstantAppCached = null;
      // Where the platform supports it, PackageManager.isInstantApp answers directly; otherwise
      // the answer is whether the instant-apps runtime class can be loaded through the context's
      // class loader.
      if (Platform.isInstantAppSupported()) {
         boolean instantApp = applicationContext.getPackageManager().isInstantApp();
         isInstantAppCached = instantApp;
      } else {
         try {
            ClassLoader classLoader = context.getClassLoader();
            classLoader.loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
            isInstantAppCached = true;
         } catch (ClassNotFoundException e) {
            isInstantAppCached = false;
         }
      }
      appContext = applicationContext;
      return (boolean)isInstantAppCached;
   }

   /**
    * With spec.escapeValues set, each newline becomes \n, each CR \r, each colon \c and each
    * backslash \\ as two-character sequences, so the text stays on one line and holds no colon.
    * For example, "a:b" becomes "a\cb". Without the flag, and for empty text, the input is
    * returned unchanged.
    */
   public static final String escapeHeaderValue(NetworkRequest y, String text) {
      boolean escape = y.spec.escapeValues;

      if (escape) {
         Intrinsics.checkNotNullParameter(text, "text");
          if (text.length() == 0) {
            return text;
          } else {
             int capacity = text.length();
             StringBuilder builder = new StringBuilder(capacity);
             int index = 0;
             int length = text.length();

             while (index < length) {
                char ch = text.charAt(index);
                if (ch != 10) {
                   if (ch != 13) {
                      if (ch != 58) {
                         if (ch != 92) {
                            builder.append(ch);
                         } else {
                            builder.append("\\\\");
                         }
                      } else {
                         builder.append("\\c");
                      }
                   } else {
                      builder.append("\\r");
                   }
                } else {
                   builder.append("\\n");
                }

                ++index;
            }

             return builder.toString();
          }
      } else {
         return text;
      }
   }

   /**
    * ConcurrentHashMap accepts no null keys or values, so entries with either are skipped; {a=1,
    * b=null} becomes {a=1}, and a null map gives null.
    */
   public static ConcurrentHashMap toConcurrentMap(Map map) {

      if (map != null) {
         ConcurrentHashMap result = new ConcurrentHashMap();
         Iterator iterator = map.entrySet().iterator();

         while (true) {
            boolean hasNext = iterator.hasNext();
            if (!hasNext) {
               break;
            }

            Map.Entry entry = (Map.Entry)iterator.next();
            Object key = entry.getKey();

            if (key != null) {
               Object value = entry.getValue();
               if (value != null) {
                  result.put(key, value);
               }
            }
         }

         return (ConcurrentHashMap)result;
      }

      return null;
   }

   public static final boolean permitsRequestBody(String method) {
      Intrinsics.checkNotNullParameter(method, "method");
      // The comparison is case-sensitive, so "get" or "head" in lower case count as allowing a
      // body.
      return !(method).equals("GET") && !method.equals("HEAD");
   }

   /**
    * Reads the layout that writeResponseHeaders writes, with Long.MAX_VALUE as the line length
    * limit. The code, the two times and the header count must parse as numbers, or the parse
    * exception propagates. Exactly headerCount lines are then read as headers.
    */
   public static NetworkResponse readResponse(ByteSource byteSource) {
      String line;
      int code = Integer.parseInt(byteSource.readLine(9223372036854775807L));
      long sent = Long.parseLong(byteSource.readLine(9223372036854775807L));
      long received = Long.parseLong(byteSource.readLine(9223372036854775807L));
      LinkedHashMap rawHeaders = new LinkedHashMap();
      int headerCount = Integer.parseInt(byteSource.readLine(9223372036854775807L));
      int index = 0;

      while (index < headerCount) {
          line = byteSource.readLine(9223372036854775807L);
          // The first colon splits the name from the value, so any later colons stay part of the
          // value.
          int colonIndex = Strings.indexOf(line, ':', 0, 6);
          if (colonIndex == -1) {
              String message = "Unexpected header: ".concat(line);
              throw new IllegalArgumentException(message.toString());
          }
          String name = line.substring(0, colonIndex);
          Intrinsics.checkNotNullExpressionValue(name, "substring(...)");
          // Names are trimmed and lower-cased with Locale.ROOT so that the result does not depend
          // on the device locale. Values keep any whitespace after the colon, and repeated names
          // collect their values in the order they were read.
          name = Strings.trim(name).toString();
          String value = line.substring(colonIndex + 1);
          Intrinsics.checkNotNullExpressionValue(value, "substring(...)");
          String lowerName = name.toLowerCase(Locale.ROOT);
          Intrinsics.checkNotNullExpressionValue(lowerName, "toLowerCase(...)");
          Object list = rawHeaders.get(lowerName);
          if (list == null) {
              list = new ArrayList();
              rawHeaders.put(lowerName, list);
          }
          ((List<String>)list).add(value);
          ++index;
      }
      return new NetworkResponse(code, sent, received, new NetworkHeaders(MapUtils.copyOf(rawHeaders)), null, null);
   }

   /**
    * Compares the Content-Length header, read through its property delegate, with the byte count
    * of the body. A null body, or a null buffer from it, counts as 0 bytes, and a missing header
    * skips the check. For example, a header of 10 with an 8-byte body throws AttestationException
    * with both numbers.
    */
   public static final void verifyContentLength(NetworkRequest y) {
      RequestHeaders headers = (RequestHeaders)y.headers();
      TaskRequest lengthDelegate = headers.lengthDelegate;
      PropertyRef[] properties = RequestHeaders.properties;
      int validBytes = 0;
      Integer contentLength = (Integer) lengthDelegate.getValue(headers, properties[0]);
      com.google.firebase.b_2 body = y.body();
      if (body != null) {
         BodyData buffer = body.x();
         if (buffer != null) {
            byte[] byteArray = buffer.bytes;
            int size = byteArray.length;
            validBytes = size;
         }
      }

      if (contentLength != null && contentLength.intValue() != validBytes) {
         throw new AttestationException("The content-length header (" + contentLength.intValue() + ") does not match the actual body size (" + validBytes + ")");
      }
   }

   /**
    * Nulls the slots from start up to end, excluding end; when start >= end nothing changes.
    */
   public static final void nullOutRange(Object[] array, int start, int end) {
      Intrinsics.checkNotNullParameter(array, "<this>");
      int i = start;
      while (i < end) {
         array[i] = null;
         i++;
      }
   }

   public static final void setFragmentResult(w_2 fragment, String str, Bundle result) {
      Intrinsics.checkNotNullParameter(fragment, "<this>");
      fragment.o().X(str, result);
   }

   public static final void setFragmentResultListener(w_2 fragment, String requestKey, TwoArgBlock listener) {
      fragment.o().Y(requestKey, fragment, new ResultListenerAdapter(16, listener));
   }

   /**
    * Runs block with scope and coroutine as its two arguments, then tries to complete coroutine
    * with the result. A block that throws is turned into a FailedResult. COROUTINE_SUSPENDED is
    * returned when the block suspended or when tryComplete returns completingMarker.
    */
   public static final Object runCoroutine(
      CoroutineContextRef coroutine,
      boolean unit,
      CoroutineContextRef scope,
      TwoArgBlock block
   ) {
      try {
         Object result;
         try {
            if (false) {
               throw (JobCancellation) null;
            }
            if (!(block instanceof ContinuationBase)) {
               result = com.google.android.play.core.appupdate.b_2.K(block, scope, coroutine);
            } else {
               FunctionCasts.checkArity(2, block);
               result = block.invoke(scope, coroutine);
            }
         } catch (JobCancellation cancellation) {
            Throwable cause;
            coroutine.resumeWith(new FailedResult(cause = cancellation.cause, false));
            throw cause;
         } catch (Throwable failure) {
            result = new FailedResult(failure, false);
         }

         CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         if (result != coroutineSuspended) {
            Object state = coroutine.tryComplete(result);
            if (state != AnalyticsLogger.completingMarker) {
               coroutine.afterCompletion();
               if (state instanceof FailedResult) {
                  // When unit is false and the failure is a ChildCancelledException raised for
                  // this same coroutine, the block's own outcome is used instead: its failure is
                  // thrown, or its value returned. Every other failed state throws the state's
                  // cause.
                  if (!unit) {
                     Throwable cause = ((FailedResult) state).cause;
                     if (cause instanceof ChildCancelledException && ((ChildCancelledException) cause).coroutine == coroutine) {
                        if (result instanceof FailedResult) {
                           throw ((FailedResult) result).cause;
                        }
                        return result;
                     }
                  }
                  throw ((FailedResult) state).cause;
               }
               result = AnalyticsLogger.unwrapState(state);
               return result;
            }
         }
         return coroutineSuspended;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Writes the code, sentAt and receivedAt each on its own line, then the total number of values,
    * then one "name:value" line per value. For example, headers {a=[1, 2], b=[3]} give a count of
    * 3 and the lines a:1, a:2, b:3, which readResponse reads back.
    */
   public static void writeResponseHeaders(NetworkResponse networkResponse, ByteSink byteSink) {
      byteSink.writeDecimal(networkResponse.code);
      char newline = '\n';
      byteSink.writeByte(newline);
      byteSink.writeDecimal(networkResponse.sentAt);
      byteSink.writeByte(newline);
      byteSink.writeDecimal(networkResponse.receivedAt);
      byteSink.writeByte(newline);

      Set entries = networkResponse.headers.map.entrySet();
      // The first pass counts values rather than names, because a name with several values takes
      // several lines and readResponse reads exactly the written count of lines.
      int i = 0;
      Iterator itr = entries.iterator();
      while (itr.hasNext()) {
         Map.Entry entry = (Map.Entry)itr.next();
         int count = ((List)entry.getValue()).size();
         i += count;
      }
      byteSink.writeDecimal((long)i);
      byteSink.writeByte(newline);
      itr = entries.iterator();

      while (itr.hasNext()) {
         Map.Entry entry2 = (Map.Entry)itr.next();
         List values = (List)entry2.getValue();
         Iterator valueIterator = values.iterator();

         while (valueIterator.hasNext()) {
            String value = (String)valueIterator.next();
            String key = (String)entry2.getKey();
            byteSink.writeText(key);
            String colon = ":";
            byteSink.writeText(colon);
            byteSink.writeText(value);
            byteSink.writeByte(newline);
         }
      }
   }

   // Rethrows checked throwables without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased at runtime, so the original throwable propagates unchanged, and
      // the RuntimeException return type lets callers write "throw sneakyThrow(...)".
      throw (T) thrown;
   }
}
