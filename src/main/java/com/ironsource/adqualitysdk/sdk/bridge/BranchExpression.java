package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class BranchExpression extends Statement {
    public final Expression condition;
    public final BaseResolver thenBranch;
    public final BaseResolver elseBranch;

    public BranchExpression(Expression expression, BaseResolver baseResolver, BaseResolver baseResolver2, byte b) {
        super(b);
        this.condition = expression;
        this.thenBranch = baseResolver;
        this.elseBranch = baseResolver2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        BranchExpression branchExpression = (BranchExpression) obj;
        Expression expression = this.condition;
        if (expression == null ? branchExpression.condition != null : !expression.equals(branchExpression.condition)) {
            return false;
        }
        BaseResolver baseResolver = this.thenBranch;
        if (baseResolver == null ? branchExpression.thenBranch != null : !baseResolver.equals(branchExpression.thenBranch)) {
            return false;
        }
        BaseResolver baseResolver2 = this.elseBranch;
        if (baseResolver2 != null) {
            return baseResolver2.equals(branchExpression.elseBranch);
        }
        return branchExpression.elseBranch == null;
    }

    @Override
    public final int hashCode() {
        Expression expression = this.condition;
        int hashCode = (expression != null ? expression.hashCode() : 0) * 31;
        BaseResolver baseResolver = this.thenBranch;
        int hashCode2 = (hashCode + (baseResolver != null ? baseResolver.hashCode() : 0)) * 31;
        BaseResolver baseResolver2 = this.elseBranch;
        return hashCode2 + (baseResolver2 != null ? baseResolver2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringFog.decrypt("", "")).append(this.condition).append(StringFog.decrypt("", "")).append(this.thenBranch);
        BaseResolver baseResolver = this.elseBranch;
        if (baseResolver != null) {
            if (this.thenBranch instanceof BlockNode) {
                sb.append(" ");
            } else {
                sb.append("\n");
                for (int i = 0; i < this.indent; i++) {
                    sb.append("  ");
                }
            }
            sb.append(StringFog.decrypt("", "")).append(baseResolver);
        }
        return sb.toString();
    }

    @Override
    public final int getPartialSize(EvalContext evalContext) {
        if (!evalContext.visited.contains(this)) {
            return 0;
        }
        int size2 = this.thenBranch.getSize();
        return this.thenBranch instanceof BlockNode ? size2 - 1 : size2;
    }

    @Override
    public final int getSize() {
        int size = this.thenBranch.getSize();
        if (this.elseBranch == null) {
            return size;
        }
        int size2 = size + this.elseBranch.getSize();
        return this.thenBranch instanceof BlockNode ? size2 - 1 : size2;
    }

    @Override
    public final ValueHolder resolve(EvalContext evalContext, EventItem eventItem) {
        if (this.condition.evaluate(evalContext, eventItem).getBoolean()) {
            return this.thenBranch.evaluate(evalContext, eventItem);
        }
        BaseResolver baseResolver = this.elseBranch;
        if (baseResolver == null) {
            return new ValueHolder(Boolean.FALSE);
        }
        evalContext.visited.add(this);
        return baseResolver.evaluate(evalContext, eventItem);
    }
}
