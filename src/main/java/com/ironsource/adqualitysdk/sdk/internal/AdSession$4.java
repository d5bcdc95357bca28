/*
 * Listener that has the session's message sender wrap each generated event, then stores it through
 * AdSession.storeEvent along with a task that runs checkCount on the same session.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import org.json.JSONObject;

class AdSession$4
  implements EventSource.EventListener
{
  final AdSession session;

  AdSession$4(AdSession session)
  {
    this.session = session;
  }
  
  @Override
  public void onEventGenerated(JSONObject event)
  {
    AdSession.getMessageSender(session).wrapJson(event);
    AdSession.storeEvent(session, event, new AdSession$4$2(this));
  }
}
