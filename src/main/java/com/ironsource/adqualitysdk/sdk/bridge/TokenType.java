package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * The kinds of token. ExpressionParser names them by the value they give; TemplateTokenizer and
 * ThreadCheck name three of the same kinds by their look, which the aliases below join.
 */
public enum TokenType {
    IDENTIFIER,
    KEYWORD,
    PUNCTUATION,
    STRING,
    INTEGER,
    DECIMAL,
    BOOLEAN,
    REFERENCE;

    // an operator or bracket
    public static final TokenType SYMBOL = PUNCTUATION;
    // one of the two words ThreadCheck keeps as primaryLabel and secondaryLabel
    public static final TokenType LABEL = BOOLEAN;
    // a dotted class name
    public static final TokenType DOTTED_PATH = REFERENCE;
}
