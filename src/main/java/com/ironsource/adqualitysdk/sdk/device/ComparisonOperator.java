/*
 * Compares two results by testing the sign of an integer comparison outcome against one of four
 * operator kinds. getSymbol gives each kind's text, and the two error methods always throw a
 * RuntimeException instead of returning.
 */
package com.ironsource.adqualitysdk.sdk.device;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class ComparisonOperator extends BinaryExpression {
    public final int operatorKind;

    public ComparisonOperator(Result lhs, Result rhs, int kind) {
        super(lhs, rhs, 1);
        operatorKind = kind;
    }

    @Override
    public final String getSymbol() {
        switch (operatorKind) {
            case 0:
                return StringFog.decrypt("", "");
            case 1:
                return StringFog.decrypt("", "");
            case 2:
                return StringFog.decrypt("", "");
            default:
                // Any kind outside 0 to 2 falls here, matching the default branch of test.
                return StringFog.decrypt("", "");
        }
    }

    @Override
    public final boolean throwIncompatible(Object lhs, Object rhs) {
        // Declared to return boolean, but every call ends in this exception, which carries both
        // operands.
        throw new RuntimeException(
                StringFog.decrypt("", "") + lhs
                        + StringFog.decrypt("", "") + rhs);
    }

    @Override
    public final boolean throwError(String lhsDescription, String rhsDescription) {
        StringBuilder builder = new StringBuilder();
        ReflectionUtils.appendFormatted("", "", lhsDescription, builder);
        String message = ReflectionUtils.formatMessage("", "", rhsDescription, builder);
        throw new RuntimeException(message);
    }

    /** Kind 0 is >=, 1 is >, 2 is <=, any other kind is <. */
    @Override
    public final boolean test(int value) {
        // The value is read as a sign: with kind 2, a value of -3 or 0 gives true and a value of 4
        // gives false.
        switch (operatorKind) {
            case 0:
                return value >= 0;
            case 1:
                return value > 0;
            case 2:
                return value <= 0;
            default:
                return value < 0;
        }
    }
}
