// Stand-in for the publisher SDK's receiver of downloadable expansions (the SDK can't be had).
package com.quabelia.psgn.expansion;

public interface ExpansionReceiver {
    void receiveExpansions(PSGNExpansion[] expansions);

    void cantReceiveExpansions();

    void onProgress(long downloaded, long left);
}
