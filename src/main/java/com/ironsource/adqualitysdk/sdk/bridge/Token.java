package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * One piece of a script, as TemplateTokenizer cuts it and ExpressionParser reads it.
 */
public final class Token {
    public final TokenType type;
    public final String text;

    public Token(TokenType type, String text) {
        this.type = type;
        this.text = text;
    }

    @Override
    public final String toString() {
        return this.type + " " + this.text;
    }
}
