/*
 * Reflection helpers that resolve a class whose name is decoded at run time and call methods on
 * it, or on a given manager object, by decoded names. createInstance calls a static factory with a
 * Context, and registerReceiver and unregisterReceiver pass a BroadcastReceiver (and filter) to
 * the manager. Every call catches only IllegalAccessException and InvocationTargetException,
 * returning null or returning quietly; other exceptions propagate. The names come from
 * decodeString, a 16-round pair cipher over the four static keys.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

public final class ReflectionBridge {
  /**
   * Shared counters advanced on each call; the parity of the new value selects which branch a
   * method takes.
   */
  private static int sCounterA = 1;
  /**
   * The four keys enter decodeString's rounds in pairs: C with B for the second char, D with A for
   * the first.
   */
  private static char sKeyD = '\uccc7';
  private static char sKeyB = '\ua099';
  private static int sCounterB;
  private static char sKeyA = '\u2a47';
  private static char sKeyC = '\u82c8';
  
  /**
   * Looks up a static method on getTargetClass() using the context as the lookup argument, then
   * invokes it with a null receiver and returns its result, or null on access or invocation
   * failure.
   */
  public static Object createInstance(Context context)
  {
    int counter = sCounterB + 5;
    sCounterA = counter % 128;
    int branch = counter % 2 == 0 ? 1 : 0;
    try {
      Object instance;
      if (branch != 0) {
        Class targetClass = getTargetClass();
        String methodName = decodeString("",
                2 >>> TextUtils.indexOf("", "", 0)).intern();
        Object[] lookupArgs = new Object[0];
        lookupArgs[1] = context;
        Method method = MethodFinder.findMethod(targetClass, methodName, Arrays.asList(lookupArgs));
        Object[] callArgs = new Object[1];
        callArgs[1] = context;
        instance = method.invoke(null, callArgs);
      } else {
        instance = MethodFinder.findMethod(getTargetClass(),
                decodeString("",
                TextUtils.indexOf("", "", 0) + 11).intern(), Arrays.asList(new Object[]{context}))
                .invoke(null, context);
      }
      return instance;
    } catch (IllegalAccessException | InvocationTargetException e) {
      return null;
    }
  }
  
  /**
   * Finds a method on the manager that matches the receiver and filter, and invokes it on the
   * manager; failures from access or the invoked method are swallowed.
   */
  public static void registerReceiver(Object manager, BroadcastReceiver receiver, IntentFilter filter)
  {
    int counter = sCounterA + 123;
    sCounterB = counter % 128;
    int parity = counter % 2;
    try {
      // View.resolveSize(0, 0) returns 0, so the decoded name is 16 characters long.
      MethodFinder.findMethod(manager,
              decodeString("",
              View.resolveSize(0, 0) + 16).intern(), Arrays.asList(new Object[]{receiver, filter}))
              .invoke(manager, receiver, filter);
    } catch (IllegalAccessException | InvocationTargetException e) {
      return;
    }
    int counterAfter = sCounterA + 109;
    sCounterB = counterAfter % 128;
    int parityAfter = counterAfter % 2;
  }
  
  /**
   * Finds a method on the manager that takes the receiver, and invokes it on the manager,
   * swallowing access and invocation failures.
   */
  public static void unregisterReceiver(Object manager, BroadcastReceiver receiver)
  {
    int counter = sCounterA + 105;
    sCounterB = counter % 128;
    int branch = counter % 2 != 0 ? 1 : 0;
    try {
      if (branch != 1) {
        MethodFinder.findMethod(manager,
                decodeString("",
                18 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern(),
                Arrays.asList(new Object[]{receiver})).invoke(manager, receiver);
      } else {
        String methodName = decodeString("",
                77 << ViewConfiguration.getFadingEdgeLength() + 88).intern();
        Object[] lookupArgs = new Object[0];
        lookupArgs[1] = receiver;
        MethodFinder.findMethod(manager, methodName, Arrays.asList(lookupArgs)).invoke(manager, receiver);
      }
    } catch (IllegalAccessException | InvocationTargetException e) {
      return;
    }
    int counterAfter = sCounterA + 123;
    sCounterB = counterAfter % 128;
    if ((counterAfter % 2 != 0 ? 75 : 6) != 75) {
      return;
    }
    try {
      int trap = 61 / 0;
      return;
    } catch (Throwable e) {
      throw e;
    }
  }
  
  /**
   * Loads the target class by a decoded name; the name's length depends on the counter's parity.
   */
  public static Class getTargetClass()
  {
    int counter = sCounterB + 13;
    sCounterA = counter % 128;
    return MethodFinder.findClass(decodeString("",
            (counter % 2 == 0 ? 1 : 0) != 1 ? 59 - TextUtils.indexOf("", '0', 0, 0)
            : 104 / TextUtils.indexOf("", 'w', 0, 1)).intern(), false);
  }
  
  // Decodes an obfuscated string constant with a TEA-style block cipher on character pairs.
  private static String decodeString(String encoded, int length)
  {
    char[] source = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
    String result;
    synchronized (BlockCipherState.lock) {
      // Output has the same size as the source and is trimmed to length at the end, so length must
      // not exceed the source length.
      char[] decoded = new char[source.length];
      BlockCipherState.index = 0;
      char[] block = new char[2];
      // Two chars are consumed per step, so the source must have even length.
      while (BlockCipherState.index < source.length) {
        block[0] = source[BlockCipherState.index];
        block[1] = source[BlockCipherState.index + 1];
        // sum is an int that starts at 58224 and drops by 40503 per round: 17721 after one round
        // and -22782 after two. The char compound assignments keep only the low 16 bits of each
        // update.
        int sum = 58224;
        for (int round = 0; round < 16; round++) {
          // Since + binds tighter than ^, this subtracts (block[0] + sum) ^ ((block[0] << 4) +
          // sKeyC) ^ ((block[0] >>> 5) + sKeyB).
          block[1] -= block[0] + sum ^ (block[0] << 4) + sKeyC ^ (block[0] >>> 5) + sKeyB;
          // Uses the already updated block[1], so the two updates must stay in this order.
          block[0] -= block[1] + sum ^ (block[1] << 4) + sKeyD ^ (block[1] >>> 5) + sKeyA;
          sum -= 40503;
        }
        decoded[BlockCipherState.index] = block[0];
        decoded[BlockCipherState.index + 1] = block[1];
        BlockCipherState.index += 2;
      }
      result = new String(decoded, 0, length);
    }
    return result;
  }
}
