package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

/**
 * Base descriptor for ad SDK integrations; the type name is chosen by the class id.
 */
public abstract class BaseDescriptor extends EventSource {

    public final int classId;

    public BaseDescriptor(int classId) {
        this.classId = classId;
    }

    @Override
    public EventPayload createHandler() {
        return new TypeNameHandler(StringFog.decrypt("", ""));
    }

    @Override
    public final String getId() {
        switch (classId) {
            case 0:
                return StringFog.decrypt("", "");
            default:
                return StringFog.decrypt("", "");
        }
    }
}
