// The ad-quality SDK's own script scope holder under a borrowed name (not OkHttp's Headers): every
// handler gets a Builder as its scope, and namesAndValues holds the scope's owner (an event, the
// initializer, the config or an event sink). Holding the script parser, it reads one name of a `var`
// list (a name, or a name with its value); holding the initializer, it takes the answer to an event
// report the SDK sent.
package okhttp3;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.ironsource.adqualitysdk.sdk.bridge.Expression;
import com.ironsource.adqualitysdk.sdk.bridge.ExpressionParser;
import com.ironsource.adqualitysdk.sdk.bridge.HttpResult;
import com.ironsource.adqualitysdk.sdk.bridge.JsFunction;
import com.ironsource.adqualitysdk.sdk.bridge.NameReference;
import com.ironsource.adqualitysdk.sdk.bridge.PathExpression;
import com.ironsource.adqualitysdk.sdk.bridge.SdkConfig;
import com.ironsource.adqualitysdk.sdk.bridge.SdkInitializer2;

import java.util.ArrayList;

public final class Headers {
    public static final class Builder implements JsFunction {
        public Object namesAndValues;

        public Builder(Object namesAndValues) {
            this.namesAndValues = namesAndValues;
        }

        @Override
        public Object invoke(ArrayList tokens) {
            Expression declared = ((ExpressionParser) namesAndValues).parsePrimary(tokens);
            if ((declared instanceof NameReference) || (declared instanceof PathExpression)) {
                return declared;
            }
            ((ExpressionParser) namesAndValues).fail(StringFog.decrypt("", "") + declared);
            throw null;
        }

        // The report went through: the report sender may send the next one.
        public void onReportSent(HttpResult response) {
            SdkConfig sender = ((SdkInitializer2) namesAndValues).state.eventSender;
            synchronized (sender) {
                sender.flushInProgress = false;
            }
        }
    }
}
