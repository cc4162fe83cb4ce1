// Stand-in for Smaato's AdInteractor (an ad's state holder; the ad network's SDK can't be had):
// keeps the state listeners it is given.
package com.smaato.sdk.core.ad;

import com.smaato.sdk.core.util.StateMachine;

import java.util.ArrayList;
import java.util.List;

public class AdInteractor {
    private final List<StateMachine.Listener> stateListeners = new ArrayList<>();

    public void addStateListener(StateMachine.Listener listener) {
        stateListeners.add(listener);
    }
}
