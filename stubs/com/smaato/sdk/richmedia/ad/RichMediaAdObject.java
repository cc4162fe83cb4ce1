// Stand-in for Smaato's RichMediaAdObject (a rich media ad; the ad network's SDK can't be had):
// holds the values it is made with.
package com.smaato.sdk.richmedia.ad;

public class RichMediaAdObject {
    private final String content;

    public RichMediaAdObject(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
