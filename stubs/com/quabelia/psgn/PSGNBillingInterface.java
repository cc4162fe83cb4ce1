// Stand-in for the publisher SDK's billing listener (the SDK can't be had).
package com.quabelia.psgn;

import java.util.HashMap;

public interface PSGNBillingInterface {
    void onCancel(HashMap<String, Object> values);

    void onFail(HashMap<String, Object> values);

    void onRestore(HashMap<String, Object> values);

    void onSuccess(HashMap<String, Object> values);
}
