package com.ironsource.adqualitysdk.sdk.internal;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class AdSession$1
  implements EventSource.EventListener
{
  final AdSession this$0;
  final JSONArray val$jsonArray;
  final List val$list;
  final EventRecord val$record;

  AdSession$1(AdSession paramAdSession, JSONArray paramJSONArray, List paramList, EventRecord paramEventRecord)
  {
    this$0 = paramAdSession;
    val$jsonArray = paramJSONArray;
    val$list = paramList;
    val$record = paramEventRecord;
  }
  
  @Override
  public void onEventGenerated(JSONObject paramJSONObject)
  {
    AdSession.access$5700(this$0).wrapJson(paramJSONObject);
    AdSession.access$4000(this$0).sendEvent(AdSession.access$4400(this$0).lookup(AdSession.access$4500(this$0)), paramJSONObject, new AdSession$1$5(this));
  }
}
