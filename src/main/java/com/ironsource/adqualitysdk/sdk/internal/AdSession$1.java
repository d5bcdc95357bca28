/*
 * Listener that, for each generated event, has the session's message sender wrap the JSON and then
 * sends the event to the URL the session's lookup returns for its events key. A new AdSession$1$5
 * built from this listener goes along with it.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class AdSession$1
  implements EventSource.EventListener
{
  final AdSession session;
  final JSONArray batch;
  final List events;
  final EventRecord record;

  AdSession$1(AdSession session, JSONArray batch, List events, EventRecord record)
  {
    this.session = session;
    this.batch = batch;
    this.events = events;
    this.record = record;
  }
  
  @Override
  public void onEventGenerated(JSONObject event)
  {
    // The wrap runs before the send call, on the same JSONObject that is then passed to sendEvent.
    AdSession.getMessageSender(session).wrapJson(event);
    AdSession.getSender(session).sendEvent(AdSession.getUrlLookup(session).lookup(AdSession.getEventsKey(session)), event, new AdSession$1$5(this));
  }
}
