package com.ironsource.adqualitysdk.sdk.internal;

import org.json.JSONObject;

class AdSession$4
  implements EventSource.EventListener
{
  final AdSession this$0;

  AdSession$4(AdSession paramAdSession)
  {
    this$0 = paramAdSession;
  }
  
  @Override
  public void onEventGenerated(JSONObject paramJSONObject)
  {
    AdSession.access$5700(this$0).wrapJson(paramJSONObject);
    AdSession.access$5900(this$0, paramJSONObject, new AdSession$4$2(this));
  }
}
