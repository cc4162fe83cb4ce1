// The ad-quality SDK's own comparators under a borrowed name (not OkHttp's): 9 orders version
// strings, 10 orders script functions by the line they start at.
package okhttp3.internal;

import com.ironsource.adqualitysdk.sdk.bridge.ProcessorInfo;
import com.ironsource.adqualitysdk.sdk.bridge.StringUtils;

import java.util.Comparator;

public final class Util$1 implements Comparator<Object> {
    public final int $r8$classId;

    public Util$1(int classId) {
        this.$r8$classId = classId;
    }

    @Override
    public int compare(Object first, Object second) {
        if ($r8$classId == 9) {
            return StringUtils.compareVersions((String) first, (String) second);
        }
        return Integer.compare(((ProcessorInfo) first).getDepth(), ((ProcessorInfo) second).getDepth());
    }
}
