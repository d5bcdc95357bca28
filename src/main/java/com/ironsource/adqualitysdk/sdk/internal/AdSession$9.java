/*
 * Count callback that reschedules sending. It clears the session handler's queue and then posts a
 * task that calls sendBatch: at once if the count reaches the threshold or the immediate flag is
 * set, otherwise after the session's delay.
 */
package com.ironsource.adqualitysdk.sdk.internal;

final class AdSession$9
  implements MessageSender.CountCallback
{
  final AdSession session;
  private boolean immediate;
  
  AdSession$9(AdSession session, boolean immediate)
  {
    this.session = session;
    this.immediate = immediate;
  }
  
  @Override
  public final void onCount(int count)
  {
    // A null token removes every pending callback and message, so repeated counts leave a single
    // send task queued.
    AdSession.getHandler(session).removeCallbacksAndMessages(null);
    AdSession.getHandler(session)
            .postDelayed(new AdSession$9$2(this), !AdSession.reachedThreshold(session, count) && !this.immediate ? AdSession.getDelayMs(session) : 0L);
  }
}
