/*
 * Uncaught-exception handler for a session. When a thread dies, it decodes a log tag and two
 * message strings, logs them with the throwable, tells the session it crashed, and then hands the
 * same thread and throwable to the handler the session holds as previous. All three strings are
 * built at call time by decodeString, which reads static tables under a shared lock.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

final class AdSession$3
  implements Thread.UncaughtExceptionHandler
{
  private static int sIndex;
  private static short[] sShortData;
  private static int sBase = 1;
  private static int sLengthOffset = 120;
  private static int sStartOffset = -1213275137;
  private static int sCharOffset = 1128708373;
  private static byte[] sByteData = {};
  private AdSession session;
  
  AdSession$3(AdSession session)
  {
    this.session = session;
  }
  
  @Override
  public final void uncaughtException(Thread thread, Throwable error)
  {
    // Each call advances the shared static counter, before the crash handling and again after it.
    int counter = sBase + 93;
    sIndex = counter % 128;
    int parity = counter % 2;
    long elapsedRealtime = SystemClock.elapsedRealtime();
    String tag = decodeString((short) (20 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
            1213275185 - AndroidCharacter.getMirror('0'), -121 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
            TextUtils.lastIndexOf("", '0', 0) - 1128708307,
            (byte) (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern();
    short delta = (short) (125 - Gravity.getAbsoluteGravity(0, 0));
    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
    int start = 1213275147 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
    int lengthOffset = AndroidCharacter.getMirror('0') - 169;
    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
    Logger.logError(tag,
            decodeString(delta, start, lengthOffset, (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) - 1128708288,
            (byte) (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern(),
            decodeString((short) (KeyEvent.normalizeMetaState(0) + 105), 1213275212 - AndroidCharacter.getMirror('0'),
            TextUtils.indexOf("", "") - 121, ExpandableListView.getPackedPositionGroup(0L) - 1128708289,
            (byte) Color.green(0)).intern(), error);
    // onCrash runs before delegating, because control may not return from the previous handler.
    this.session.onCrash();
    AdSession.getPreviousHandler(this.session).uncaughtException(thread, error);
    int counterAfter = sBase + 103;
    sIndex = counterAfter % 128;
    int parityAfter = counterAfter % 2;
  }

  // Decodes an obfuscated string constant by accumulating xor-ed deltas.
  private static String decodeString(short delta, int start, int lengthOffset, int firstChar, byte key)
  {
    String result;
    // Every decode shares the static DeltaCipherState fields, so the lock keeps concurrent calls
    // from overwriting each other's index, key and previous character.
    synchronized (DeltaCipherState.lock) {
      StringBuilder builder = new StringBuilder();
      // The requested length is lengthOffset plus sLengthOffset. A sum of exactly -1 means the
      // real length is stored in the table itself.
      int length = lengthOffset + sLengthOffset;
      int zero = 0;
      int lengthFromData;
      if (length == -1) {
        lengthFromData = 1;
      } else {
        lengthFromData = 0;
      }
      if (lengthFromData != 0) {
        if (sByteData != null) {
          // The stored length sits at sStartOffset + start and is shifted by sLengthOffset. The
          // byte table is used whenever it is non-null, and the short table only otherwise.
          length = (byte) (sByteData[sStartOffset + start] + sLengthOffset);
        } else {
          length = (short) (sShortData[sStartOffset + start] + sLengthOffset);
        }
      }
      // A zero or negative length skips decoding and yields an empty string.
      if (length > 0) {
        // Reading starts at the last of the length - 1 table entries and moves backwards. When the
        // length came from the table, the run begins one entry past that length entry.
        DeltaCipherState.index = start + length - 2 + sStartOffset + (lengthFromData != 0 ? 1 : zero);
        DeltaCipherState.key = key;
        // The first character comes from firstChar alone; only the later characters use the table.
        DeltaCipherState.current = (char) (firstChar + sCharOffset);
        builder.append(DeltaCipherState.current);
        DeltaCipherState.previous = DeltaCipherState.current;
        DeltaCipherState.count = 1;
        while (DeltaCipherState.count < length) {
          if (sByteData != null) {
            byte value = sByteData[DeltaCipherState.index--];
            // Each entry gives a delta to the previous character. For example, with previous 'a'
            // (97), (value + delta) cast to byte equal to 3 and key 1: 3 ^ 1 = 2, so the next
            // character is 'c' (99). The byte cast wraps the sum, so a delta can also be negative.
            DeltaCipherState.current = (char) (DeltaCipherState.previous + ((byte) (value + delta) ^ DeltaCipherState.key));
          } else {
            short value = sShortData[DeltaCipherState.index--];
            DeltaCipherState.current = (char) (DeltaCipherState.previous + ((short) (value + delta) ^ DeltaCipherState.key));
          }
          builder.append(DeltaCipherState.current);
          DeltaCipherState.previous = DeltaCipherState.current;
          DeltaCipherState.count++;
        }
      }
      result = builder.toString();
    }
    return result;
  }
}
