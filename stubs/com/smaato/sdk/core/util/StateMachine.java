// Stand-in for Smaato's StateMachine (a state machine and its listener type; the ad network's SDK
// can't be had): the code only casts to its listener, so it is empty.
package com.smaato.sdk.core.util;

public class StateMachine {
    public interface Listener {
    }
}
