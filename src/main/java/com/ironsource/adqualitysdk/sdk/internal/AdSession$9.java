package com.ironsource.adqualitysdk.sdk.internal;

final class AdSession$9
  implements MessageSender.CountCallback
{
  final AdSession this$0;
  private boolean immediate;
  
  AdSession$9(AdSession paramAdSession, boolean paramBoolean)
  {
    this$0 = paramAdSession;
    this.immediate = paramBoolean;
  }
  
  @Override
  public final void onCount(int paramInt)
  {
    AdSession.access$4900(this$0).removeCallbacksAndMessages(null);
    AdSession.access$4900(this$0)
            .postDelayed(new AdSession$9$2(this), !AdSession.access$5600(this$0, paramInt) && !this.immediate ? AdSession.access$4700(this$0) : 0L);
  }
}
