package com.ironsource.adqualitysdk.sdk.internal;

import android.os.SystemClock;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

final class AdSession$9$2
  extends RunnableTask
{
  private static int sCounterA = 1;
  private static int sCounterB;
  private static char sMask = '\u0005';
  private static char[] sTable = {};
  private AdSession$9 owner;
  
  AdSession$9$2(AdSession$9 outer)
  {
    this.owner = outer;
  }
  
  @Override
  public final void execute()
  {
    int counter = sCounterB + 43;
    sCounterA = counter % 128;
    int branch = counter % 2 == 0 ? 89 : 38;
    try {
      if (branch != 89) {
        AdSession.sendBatch(this.owner.session);
      } else {
        AdSession.sendBatch(this.owner.session);
        ((AdSession$9$2) null).superHashCode();
      }
      return;
    } catch (Throwable e) {
      long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
      String tag = decodeString((byte) (109 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)),
              "", 9 - (ViewConfiguration.getFadingEdgeLength() >> 16))
              .intern();
      byte shift = (byte) (98 - ExpandableListView.getPackedPositionGroup(0L));
      long uptimeMillis = SystemClock.uptimeMillis();
      Logger.log(tag, decodeString(shift,
              "",
              32 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)).intern(), e);
      AdSession.scheduleFlush(this.owner.session);
      return;
    }
  }

  // Decodes an obfuscated string constant by swapping character pairs through a lookup grid.
  private static String decodeString(byte shift, String encoded, int length)
  {
    char[] source = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
    String result;
    synchronized (GridCipherState.lock) {
      char[] table = sTable;
      char width = sMask;
      char[] decoded = new char[length];
      if (length % 2 != 0) {
        length--;
        decoded[length] = (char) (source[length] - shift);
      }
      if (length > 1) {
        GridCipherState.index = 0;
        while (GridCipherState.index < length) {
          GridCipherState.first = source[GridCipherState.index];
          GridCipherState.second = source[GridCipherState.index + 1];
          if (GridCipherState.first == GridCipherState.second) {
            decoded[GridCipherState.index] = (char) (GridCipherState.first - shift);
            decoded[GridCipherState.index + 1] = (char) (GridCipherState.second - shift);
          } else {
            GridCipherState.firstRow = GridCipherState.first / width;
            GridCipherState.firstCol = GridCipherState.first % width;
            GridCipherState.secondRow = GridCipherState.second / width;
            GridCipherState.secondCol = GridCipherState.second % width;
            if (GridCipherState.firstCol == GridCipherState.secondCol) {
              GridCipherState.firstRow = (GridCipherState.firstRow + width - 1) % width;
              GridCipherState.secondRow = (GridCipherState.secondRow + width - 1) % width;
              int firstPos = GridCipherState.firstRow * width + GridCipherState.firstCol;
              int secondPos = GridCipherState.secondRow * width + GridCipherState.secondCol;
              decoded[GridCipherState.index] = table[firstPos];
              decoded[GridCipherState.index + 1] = table[secondPos];
            } else if (GridCipherState.firstRow == GridCipherState.secondRow) {
              GridCipherState.firstCol = (GridCipherState.firstCol + width - 1) % width;
              GridCipherState.secondCol = (GridCipherState.secondCol + width - 1) % width;
              int firstPos = GridCipherState.firstRow * width + GridCipherState.firstCol;
              int secondPos = GridCipherState.secondRow * width + GridCipherState.secondCol;
              decoded[GridCipherState.index] = table[firstPos];
              decoded[GridCipherState.index + 1] = table[secondPos];
            } else {
              int firstPos = GridCipherState.firstRow * width + GridCipherState.secondCol;
              int secondPos = GridCipherState.secondRow * width + GridCipherState.firstCol;
              decoded[GridCipherState.index] = table[firstPos];
              decoded[GridCipherState.index + 1] = table[secondPos];
            }
          }
          GridCipherState.index += 2;
        }
      }
      result = new String(decoded);
    }
    return result;
  }

  private int superHashCode()
  {
    return super.hashCode();
  }
}
