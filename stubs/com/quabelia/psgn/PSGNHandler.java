// Stand-in for the publisher SDK's result callback (the SDK can't be had).
package com.quabelia.psgn;

import java.util.HashMap;

public interface PSGNHandler {
    void onComplete(HashMap<String, Object> values);

    void onFail(HashMap<String, Object> values);
}
