// Stand-in for AppLovin's communicator message (the ad network's SDK can't be had): the data it carries.
package com.applovin.communicator;

import android.os.Bundle;

public class AppLovinCommunicatorMessage {
    private final Bundle messageData;

    public AppLovinCommunicatorMessage(Bundle messageData) {
        this.messageData = messageData;
    }

    public Bundle getMessageData() {
        return messageData;
    }
}
