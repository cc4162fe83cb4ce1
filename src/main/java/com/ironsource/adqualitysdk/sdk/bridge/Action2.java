package com.ironsource.adqualitysdk.sdk.bridge;

// Base of the tasks that dispatch a script event; each one is its own run().
public abstract class Action2 implements Runnable {
}
