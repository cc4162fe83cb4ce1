package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.concurrent.atomic.AtomicBoolean;

public final class InitCallbackWrapper extends EventListener2 {
  public final AtomicBoolean hasRun;
  public final EventListener2 task;

  public InitCallbackWrapper(AtomicBoolean hasRun, EventListener2 task) {
    this.hasRun = hasRun;
    this.task = task;
  }

  @Override
  public final void execute() {
    if(hasRun.compareAndSet(false, true))
      task.run();
  }
}
