package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class EqualityCheck extends CompareExpression {

    public final int classId;
    public EqualityCheck(Expression a, Expression b, int i) {
        super(a, b, 1);
        this.classId = i;
    }

    @Override
    public final String getSymbol() {
        switch (classId) {
            case 0: return StringFog.decrypt("", "");
            default: return StringFog.decrypt("", "");
        }
    }

    @Override
    public final boolean test(int a) {
        switch (classId) {
            case 0: return a != 0;
            default: return a == 0;
        }
    }

    @Override
    public final boolean compareStrings(String a, String b) {
        switch (classId) {
            case 0: return !a.equals(b);
            default: return a.equals(b);
        }
    }

    @Override
    public final boolean compareObjects(Object a, Object b) {
        switch (classId) {
            case 0: return a != b;
            default: return a == b;
        }
    }

    // one class stands for several operators, so equal operands with another operator are another node
    @Override
    public final boolean equals(Object other) {
        return super.equals(other) && this.classId == ((EqualityCheck) other).classId;
    }
}
