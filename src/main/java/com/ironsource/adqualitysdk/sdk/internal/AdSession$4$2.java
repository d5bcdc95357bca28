/*
 * Task that, when executed, runs AdSession.checkCount on the session of the AdSession$4 listener
 * that created it.
 */
package com.ironsource.adqualitysdk.sdk.internal;

final class AdSession$4$2
  extends RunnableTask
{
  private AdSession$4 owner;
  
  AdSession$4$2(AdSession$4 outer)
  {
    this.owner = outer;
  }
  
  @Override
  public final void execute()
  {
    AdSession.checkCount(this.owner.session);
  }
}
