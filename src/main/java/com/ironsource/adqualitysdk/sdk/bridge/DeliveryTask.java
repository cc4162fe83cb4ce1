package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

public final class DeliveryTask extends Action2 {

  public final EventItem executionContext;
  public final String eventName;
  public final List<?> items;

  public DeliveryTask(EventItem executionContext, String eventName, List<?> items) {
    this.executionContext = executionContext;
    this.eventName = eventName;
    this.items = items;
  }

  @Override
  public void run() {
    EventItem.dispatchEntry(executionContext, eventName, false, true, items);
  }
}
