package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class ComparisonOperator extends CompareExpression {

    public final int kind;

    public ComparisonOperator(Expression left,
                              Expression right,
                              int kind) {
        super(left, right, 1);
        this.kind = kind;
    }

    @Override
    public final String getSymbol() {
        String symbol;
        switch (kind) {
            case 0:
                symbol = StringFog.decrypt("", "");
                break;
            case 1:
                symbol = StringFog.decrypt("", ""

                );
                break;
            case 2:
                symbol = StringFog.decrypt("", "");
                break;
            default:
                symbol = StringFog.decrypt("", "");
        }
        return symbol;
    }

    @Override
    public final boolean test(int result) {
        boolean invoke;
        switch (kind) {
            case 0:
                invoke = result >= 0;
                break;
            case 1:
                invoke = result > 0;
                break;
            case 2:
                invoke = result <= 0;
                break;
            default:
                invoke = result < 0;
        }
        return invoke;
    }

    @Override
    public final boolean compareObjects(Object left, Object right) {
        throw new RuntimeException(StringFog.decrypt("", "") + left + StringFog.decrypt("", "") + right);
    }

    @Override
    public final boolean compareStrings(String left, String right) {
        StringBuilder builder = new StringBuilder();
        StringUtils.appendDecrypted("", "", left, builder);
        String message = StringUtils.appendDecryptedAndBuild("", "", right, builder);
        throw new RuntimeException(message);
    }

    // one class stands for several operators, so equal operands with another operator are another node
    @Override
    public final boolean equals(Object other) {
        return super.equals(other) && this.kind == ((ComparisonOperator) other).kind;
    }
}
