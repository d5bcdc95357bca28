/*
 * Holds three strings decoded once per instance from a shared static character table, and builds
 * one more at each withSuffix call. initStatics fills the table in the static initializer before
 * any decode reads it. decodeString copies a slice of the table and applies, in order, an optional
 * bit stage, a rotation, an optional reversal and a subtraction. Static counters are advanced on
 * most calls, and their parity picks between branches.
 */
package com.ironsource.adqualitysdk.sdk.internal;

public final class StringDecoder {
  private static int sCounter = 1;
  /**
   * Source table for every decode, set only by initStatics.
   */
  private static char[] sData;
  private static int sIndex;
  private String decodedA;
  private String decodedB;
  private String decodedC;
  
  static
  {
    // Must run first so that sData is set before the decode below reads it.
    initStatics();
    decodeString(false, new int[]{}, "").intern();
    int counter = sCounter + 1;
    sIndex = counter % 128;
    if ((counter % 2 != 0 ? 1 : 0) == 1) {
      try {
        int length = ((Object[]) null).length;
      } catch (Throwable e) {
        throw e;
      }
    }
  }
  
  /**
   * Decodes and interns the three strings once; the getters return these fields without decoding
   * again.
   */
  public StringDecoder()
  {
    this.decodedA = decodeString(false, new int[]{}, "").intern();
    this.decodedB = decodeString(true, new int[]{}, null).intern();
    this.decodedC = decodeString(true, new int[]{}, null).intern();
  }
  
  /**
   * Joins decodedA, a freshly decoded string and the suffix. For example, a null decodedA and a
   * suffix of "x" give the decoded string followed by "x".
   */
  public final String withSuffix(String suffix)
  {
    // A null decodedA is replaced by the empty string.
    StringBuilder builder = new StringBuilder().append((this.decodedA != null ? 33 : 32) != 33 ? "" : this.decodedA)
            .append(decodeString(true, new int[]{}, "").intern());
    // A null suffix becomes "" so that the text "null" is not appended.
    if ((suffix != null ? 88 : 53) != 88) {
      int counter = sCounter + 89;
      sIndex = counter % 128;
      int parity = counter % 2;
      suffix = "";
    } else {
      int counter = sIndex + 55;
      sCounter = counter % 128;
      if (counter % 2 == 0) {
        try {
          int trap = 92 / 0;
        } catch (Throwable e) {
          throw e;
        }
      }
    }
    return builder.append(suffix).toString();
  }
  
  /**
   * Returns the value decoded in the constructor and advances the counters before and after.
   */
  public final String getDecodedA()
  {
    int counter = sCounter + 63;
    sIndex = counter % 128;
    String value;
    if ((counter % 2 != 0 ? 3 : 94) != 3) {
      value = this.decodedA;
    } else {
      value = this.decodedA;
      try {
        int trap = 97 / 0;
      } catch (Throwable e) {
        throw e;
      }
    }
    int counterAfter = sIndex + 13;
    sCounter = counterAfter % 128;
    int parity = counterAfter % 2;
    return value;
  }
  
  /**
   * Returns the constructor's decodedB; only the counters change.
   */
  public final String getDecodedB()
  {
    int counter = sIndex + 109;
    sCounter = counter % 128;
    String value;
    if ((counter % 2 == 0 ? 1 : 0) != 1) {
      value = this.decodedB;
    } else {
      value = this.decodedB;
      try {
        int length = ((Object[]) null).length;
      } catch (Throwable e) {
        throw e;
      }
    }
    return value;
  }
  
  public final String getDecodedC()
  {
    int counter = sCounter + 7;
    sIndex = counter % 128;
    String value;
    if ((counter % 2 != 0 ? 1 : 0) != 1) {
      value = this.decodedC;
    } else {
      value = this.decodedC;
      try {
        int trap = 14 / 0;
      } catch (Throwable e) {
        throw e;
      }
    }
    return value;
  }
  
  // Decodes an obfuscated string constant from the shared character table.
  private static String decodeString(boolean reverse, int[] params, String bitString)
  {
    try {
      // A null bitString leaves bits null, which skips the bit stage.
      byte[] bits = (byte[]) (bitString != null ? bitString.getBytes("") : bitString);
      String result;
      synchronized (ByteCipher.lock) {
        // params holds offset, length, subtraction amount and rotation, in that order. offset +
        // length must lie within sData.
        int offset = params[0];
        int length = params[1];
        int subtract = params[2];
        int rotation = params[3];
        char[] table = sData;
        char[] chars = new char[length];
        System.arraycopy(table, offset, chars, 0, length);
        if (bits != null) {
          char[] buffer = new char[length];
          ByteCipher.index = 0;
          char previous = '\0';
          while (ByteCipher.index < length) {
            if (bits[ByteCipher.index] == 1) {
              // Each output char is twice the table char, plus the bit, minus the previous output
              // char. For example, table char 5, bit 1 and previous 3 give 10 + 1 - 3 = 8.
              buffer[ByteCipher.index] = (char) ((chars[ByteCipher.index] << 1) + 1 - previous);
            } else {
              buffer[ByteCipher.index] = (char) ((chars[ByteCipher.index] << 1) - previous);
            }
            previous = buffer[ByteCipher.index];
            ByteCipher.index++;
          }
          chars = buffer;
        }
        // Rotates left by rotation. For length 4 and rotation 1, "abcd" becomes "bcda". Rotation
        // must not exceed length, or remaining turns negative.
        if (rotation > 0) {
          char[] buffer = new char[length];
          System.arraycopy(chars, 0, buffer, 0, length);
          int remaining = length - rotation;
          System.arraycopy(buffer, 0, chars, remaining, rotation);
          System.arraycopy(buffer, rotation, chars, 0, remaining);
        }
        // Reversal runs after the rotation, so the two stages cannot be swapped without changing
        // the result.
        if (reverse) {
          char[] buffer = new char[length];
          ByteCipher.index = 0;
          while (ByteCipher.index < length) {
            buffer[ByteCipher.index] = chars[length - ByteCipher.index - 1];
            ByteCipher.index++;
          }
          chars = buffer;
        }
        // Subtracts params[2] from every char as the last stage.
        if (subtract > 0) {
          ByteCipher.index = 0;
          while (ByteCipher.index < length) {
            chars[ByteCipher.index] = (char) (chars[ByteCipher.index] - params[2]);
            ByteCipher.index++;
          }
        }
        result = new String(chars);
      }
      return result;
    } catch (Throwable thrown) {
      // Rethrows any failure, checked exceptions included, unchanged; writing it as a throw lets
      // the compiler see that the method ends here.
      throw sneakyThrow(thrown);
    }
  }
  
  /**
   * Sets the shared table that every later decodeString call copies from.
   */
  static void initStatics()
  {
    sData = new char[]{};
  }

  // Rethrows a checked exception without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    // The type parameter is erased at run time, so the cast never fails and the original throwable
    // propagates as is.
    throw (T) thrown;
  }
}
