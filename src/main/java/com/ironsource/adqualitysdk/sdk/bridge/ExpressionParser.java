package com.ironsource.adqualitysdk.sdk.bridge;

import android.util.Pair;

import com.google.common.base.Splitter;
import com.google.zxing.BarcodeFormat$EnumUnboxingLocalUtility;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Headers;

public final class ExpressionParser {
    public static final String TAG_PRIMARY;
    public static final String TAG_SECONDARY;
    public static final String TAG_ADDITIVE;
    public static final String TAG_COMPARE;
    public static final String TAG_ASSIGN;
    public static final String TAG_DECLARE;
    public static final String TAG_STATE_SIGNAL;
    public static final String TAG_BLOCK_OPEN;
    public static final String TAG_CALL;
    public static final String TAG_CALL_ARG;
    public static final String TAG_SHARED_VALUE;
    public static final String TAG_MEMBER_ROOT;
    public static final String TAG_LIST_STATEMENT;
    public static final HashMap NODE_CACHE = new HashMap();
    public static final HashMap SYMBOL_CACHE = new HashMap();
    public int index = 0;
    public int line = 0;
    public byte depth = 0;

    static {
        StringFog.decrypt("", "");
        TAG_PRIMARY = StringFog.decrypt("", "");
        TAG_SECONDARY = StringFog.decrypt("", "");
        TAG_ADDITIVE = StringFog.decrypt("", "");
        TAG_COMPARE = StringFog.decrypt("", "");
        TAG_ASSIGN = StringFog.decrypt("", "");
        TAG_DECLARE = StringFog.decrypt("", "");
        TAG_STATE_SIGNAL = StringFog.decrypt("", "");
        TAG_BLOCK_OPEN = StringFog.decrypt("", "");
        TAG_CALL = StringFog.decrypt("", "");
        TAG_CALL_ARG = StringFog.decrypt("", "");
        TAG_SHARED_VALUE = StringFog.decrypt("", "");
        TAG_MEMBER_ROOT = StringFog.decrypt("", "");
        TAG_LIST_STATEMENT = StringFog.decrypt("", "");
    }

    // Returns the cached equal node if one exists, otherwise caches this one.
    public static BaseResolver intern(BaseResolver baseResolver) {
        HashMap hashMap = SYMBOL_CACHE;
        BaseResolver node = (BaseResolver) hashMap.get(baseResolver);
        if (node == null) {
            hashMap.put(baseResolver, baseResolver);
            return baseResolver;
        }
        return node;
    }

    public static Expression intern(Expression expression) {
        HashMap hashMap = NODE_CACHE;
        Expression node = (Expression) hashMap.get(expression);
        if (node == null) {
            hashMap.put(expression, expression);
            return expression;
        }
        return node;
    }

    public static String buildMessage(String expected, String actual, Object context, String hint) {
        String contextPart = context != null ? StringFog.decrypt("", "") + context : "";
        StringBuilder builder = new StringBuilder();
        builder.append(StringFog.decrypt("", ""));
        builder.append(expected);
        builder.append(contextPart);
        StringUtils.appendDecrypted("", "", actual, builder);
        return builder.append(hint != null ? BarcodeFormat$EnumUnboxingLocalUtility.m("", "", hint) : "")
                .toString();
    }

    public final Token peek(ArrayList arrayList) {
        try {
            if (this.index < arrayList.size()) {
                return (Token) arrayList.get(this.index);
            }
            return null;
        } catch (Exception e) {
            throw new ConfigException(this.line, StringFog.decrypt("", ""), e);
        }
    }

    public final Token next(List list) {
        try {
            if (this.index < list.size()) {
                List list2 = list;
                int i = this.index;
                this.index = i + 1;
                return (Token) list2.get(i);
            }
            throw new ConfigException(this.line, StringFog.decrypt("", ""), (Exception) null);
        } catch (Exception e) {
            throw new ConfigException(this.line, StringFog.decrypt("", ""), e);
        }
    }

    public final void expect(ArrayList arrayList, String str, String str2) {
        expect(next(arrayList), str, (Object) null, str2);
    }

    public final void expect(Token token, String str, Object obj, String str2) {
        if (!token.text.equals(str)) {
            StringBuilder builder = new StringBuilder();
            StringUtils.appendDecrypted("", "", str, builder);
            fail(buildMessage(StringUtils.finishDecrypted(builder, "", ""),
                    StringUtils.finishDecrypted(new StringBuilder().append(StringFog.decrypt("", "")).append(token.text),
                    "", ""), obj, str2));
        }
    }

    public final void fail(String str) {
        throw new ConfigException(this.line, str, (Exception) null);
    }

    public final Expression parsePrimary(ArrayList arrayList) {
        Token token = next(arrayList);
        int i = 0;
        if (token.type == TokenType.IDENTIFIER) {
            String str3 = token.text;
            Token next = next(arrayList);
            String str4 = next.text;
            char c = 0;
            if (!str4.equals(StringFog.decrypt("", ""))) {
                c = str4.equals(StringFog.decrypt("", "")) ? (char) 1 : 65535;
            }
            if (c == 0) {
                NameReference variable = (NameReference) intern(new NameReference(str3));
                Expression value = parseTernary(arrayList);
                return intern(new PathExpression(variable, value));
            }
            if (c != 1) {
                // Not an assignment or call: give the token back
                this.index--;
                return intern(new NameReference(str3));
            }
            return intern(new FunctionCall(str3, parseSeparated(arrayList, StringFog.decrypt("", ""), new ResponseCallback(this))));
        } else if (token.type == TokenType.STRING || token.type == TokenType.INTEGER || token.type == TokenType.DECIMAL || token.type == TokenType.BOOLEAN) {
            if (token.type == TokenType.INTEGER) {
                try {
                    int parseInt = Integer.parseInt(token.text);
                    return intern(new ConstantNode(Integer.valueOf(parseInt), 3));
                } catch (Exception unused) {
                    try {
                        long parseLong = Long.parseLong(token.text);
                        return intern(new ConstantNode(Long.valueOf(parseLong), 4));
                    } catch (Exception unused2) {
                    }
                }
            } else if (token.type == TokenType.DECIMAL) {
                double parseDouble = Double.parseDouble(token.text);
                return intern(new ConstantNode(Double.valueOf(parseDouble), 0));
            } else if (token.type == TokenType.BOOLEAN) {
                boolean parseBoolean = Boolean.parseBoolean(token.text);
                return intern(new ConstantNode(Boolean.valueOf(parseBoolean), 1));
            }
            return intern(new ConstantNode(KeyNormalizer.normalize(token.text), 2));
        } else if (token.type == TokenType.REFERENCE) {
            return intern(new ReferenceNode(token.text));
        } else {
            if (token.type == TokenType.KEYWORD) {
                String str5 = token.text;
                if (str5.equals(TAG_SHARED_VALUE)) {
                    i = 0;
                } else if (str5.equals(TAG_MEMBER_ROOT)) {
                    i = 1;
                } else {
                    i = -1;
                }
                if (i == 0) {
                    synchronized (SharedValue.class) {
                    }
                    return SharedValue.INSTANCE;
                } else if (i != 1) {
                    return null;
                } else {
                    String str6 = StringFog.decrypt("", "");
                    String str7 = StringFog.decrypt("", "");
                    expect(next(arrayList), str6, token, str7);
                    return parseAssignment(intern(new NameReference(TAG_MEMBER_ROOT)), arrayList);
                }
            } else if (token.type == TokenType.PUNCTUATION) {
                String str8 = token.text;
                char c3 = 65535;
                switch (str8.hashCode()) {
                    case 33:
                        if (str8.equals(StringFog.decrypt("", ""))) {
                            c3 = 0;
                            break;
                        }
                        break;
                    case 40:
                        if (str8.equals(StringFog.decrypt("", ""))) {
                            c3 = 1;
                            break;
                        }
                        break;
                    case 45:
                        if (str8.equals(StringFog.decrypt("", ""))) {
                            c3 = 2;
                            break;
                        }
                        break;
                    case 91:
                        if (str8.equals(StringFog.decrypt("", ""))) {
                            c3 = 3;
                            break;
                        }
                        break;
                    case 123:
                        if (str8.equals(TAG_BLOCK_OPEN)) {
                            c3 = 4;
                            break;
                        }
                        break;
                }
                if (c3 == 0) {
                    return intern(new UnaryExpression(parsePostfix(arrayList)));
                }
                if (c3 == 1) {
                    Expression parseTernary = parseTernary(arrayList);
                    Expression intern = intern(new WrappingResolver(parseTernary));
                    expect(next(arrayList), StringFog.decrypt("", ""), intern, StringFog.decrypt("", ""));
                    return intern;
                } else if (c3 == 2) {
                    return intern(new ArithmeticOperator(intern(new ConstantNode(0, 3)), parsePrimary(arrayList), 2));
                } else {
                    if (c3 == 3) {
                        return intern(new ArrayExpression(parseSeparated(arrayList, StringFog.decrypt("", ""), new ResponseCallback(this))));
                    }
                    if (c3 != 4) {
                        fail(StringFog.decrypt("", "") + token.text);
                        return null;
                    }
                    HashMap hashMap = new HashMap();
                    ArrayList<Pair> parseSeparated2 = parseSeparated(arrayList, StringFog.decrypt("", ""), new Splitter(this, 28));
                    int size = parseSeparated2.size();
                    while (i < size) {
                        Pair pair = (Pair) parseSeparated2.get(i);
                        i++;
                        hashMap.put((String) pair.first, (Expression) pair.second);
                    }
                    return intern(new MapExpression(hashMap));
                }
            } else {
                fail(StringFog.decrypt("", "") + token);
                return null;
            }
        }
    }

    public final Expression parsePostfix(ArrayList arrayList) {
        Expression parsePrimary = parsePrimary(arrayList);
        while (this.index < arrayList.size()) {
            String str = next(arrayList).text;
            char c2 = str.equals(StringFog.decrypt("", "")) ? (char) 0 : str.equals(StringFog.decrypt("", "")) ? (char) 1 : 65535;
            if (c2 != 0) {
                if (c2 != 1) {
                    this.index--;
                    return parsePrimary;
                }
                Expression parseTernary = parseTernary(arrayList);
                expect(next(arrayList), StringFog.decrypt("", ""), parseTernary, StringFog.decrypt("", ""));
                Token next = next(arrayList);
                String str2 = StringFog.decrypt("", "");
                if (next.text.equals(str2)) {
                    Expression parseTernary2 = parseTernary(arrayList);
                    parsePrimary = intern(new PutExpression(parsePrimary, parseTernary, parseTernary2));
                } else {
                    this.index--;
                    parsePrimary = intern(new IndexAccess(parsePrimary, parseTernary));
                }
            } else {
                parsePrimary = parseAssignment(parsePrimary, arrayList);
            }
        }
        return parsePrimary;
    }

    public final ArrayList parseSeparated(ArrayList arrayList, String str, JsFunction jsFunction) {
        ArrayList arrayList2 = new ArrayList();
        Token next = next(arrayList);
        if (next.text.equals(str)) {
            return arrayList2;
        }
        this.index--;
        arrayList2.add(jsFunction.invoke(arrayList));
        Token next2 = next(arrayList);
        while (next2.text.equals(StringFog.decrypt("", ""))) {
            arrayList2.add(jsFunction.invoke(arrayList));
            next2 = next(arrayList);
        }
        StringBuilder builder = new StringBuilder();
        StringUtils.appendDecrypted("", "", str, builder);
        expect(next2, str, arrayList2, StringUtils.finishDecrypted(builder, "", ""));
        return arrayList2;
    }

    public final Expression parseAssignment(Expression expression, ArrayList arrayList) {
        ArrayList leadingArguments = null;
        Token next = next(arrayList);
        if (next.type == TokenType.IDENTIFIER) {
            String str = next.text;
            Token next2 = next(arrayList);
            String str2 = StringFog.decrypt("", "");
            if (next2.text.equals(str2)) {
                leadingArguments = parseSeparated(arrayList, StringFog.decrypt("", ""), new FileChannelSource(this));
                expect(next(arrayList), StringFog.decrypt("", ""), leadingArguments, StringFog.decrypt("", ""));
            } else if (!next2.text.equals(StringFog.decrypt("", ""))) {
                this.index--;
                return intern(new PropertyAccess(expression, str));
            }
            return intern(new MemberCall(expression, str, leadingArguments, parseSeparated(arrayList, StringFog.decrypt("", ""), new ResponseCallback(this))));
        }
        throw new ConfigException(this.line, StringFog.decrypt("", "") + next, (Exception) null);
    }

    public final BlockNode parseBlock(ArrayList arrayList) {
        ArrayList arrayList2 = new ArrayList();
        byte b = (byte) (this.depth + 1);
        this.depth = b;
        Token peek = peek(arrayList);
        while (!peek.text.equals(StringFog.decrypt("", ""))) {
            this.line++;
            arrayList2.add(parseStatement(arrayList));
            peek = peek(arrayList);
        }
        this.index++;
        this.line++;
        this.depth = (byte) (b - 1);
        return (BlockNode) intern(new BlockNode(arrayList2, b));
    }

    public final Expression parseTernary(ArrayList arrayList) {
        Expression parseLogicalOr = parseLogicalOr(arrayList);
        if (this.index < arrayList.size() && peek(arrayList).text.equals(StringFog.decrypt("", ""))) {
            this.index++;
            Expression parseTernary = parseTernary(arrayList);
            expect(next(arrayList), StringFog.decrypt("", ""), parseTernary, StringFog.decrypt("", ""));
            return intern(new ConditionalExpression(parseLogicalOr, parseTernary, parseTernary(arrayList)));
        }
        return parseLogicalOr;
    }

    public final BaseResolver parseStatement(ArrayList arrayList) {
        BaseResolver baseResolver;
        Expression expression;
        Expression expression2;
        String str = next(arrayList).text;
        char c = 65535;
        switch (str.hashCode()) {
            case -934396624:
                if (str.equals(TAG_ASSIGN)) {
                    c = 0;
                    break;
                }
                break;
            case -567202649:
                if (str.equals(TAG_STATE_SIGNAL)) {
                    c = 1;
                    break;
                }
                break;
            case 59:
                if (str.equals(StringFog.decrypt("", ""))) {
                    c = 2;
                    break;
                }
                break;
            case 123:
                if (str.equals(TAG_BLOCK_OPEN)) {
                    c = 3;
                    break;
                }
                break;
            case 3357:
                if (str.equals(TAG_PRIMARY)) {
                    c = 4;
                    break;
                }
                break;
            case 101577:
                if (str.equals(TAG_ADDITIVE)) {
                    c = 5;
                    break;
                }
                break;
            case 115131:
                if (str.equals(TAG_CALL)) {
                    c = 6;
                    break;
                }
                break;
            case 116519:
                if (str.equals(TAG_LIST_STATEMENT)) {
                    c = 7;
                    break;
                }
                break;
            case 94001407:
                if (str.equals(TAG_DECLARE)) {
                    c = 8;
                    break;
                }
                break;
            case 113101617:
                if (str.equals(TAG_COMPARE)) {
                    c = 9;
                    break;
                }
                break;
        }
        switch (c) {
            case 0:
                if (peek(arrayList).text.equals(StringFog.decrypt("", ""))) {
                    expression = null;
                } else {
                    expression = parseTernary(arrayList);
                }
                BaseResolver baseResolver2 = intern(new FlaggedResolver(expression));
                expect(next(arrayList), StringFog.decrypt("", ""), baseResolver2, StringFog.decrypt("", ""));
                return baseResolver2;
            case 1:
                expect(arrayList, StringFog.decrypt("", ""), StringFog.decrypt("", ""));
                return intern(new StateFactory(1));
            case 2:
                return intern(new DelegateResolver((Expression) null));
            case 3:
                return parseBlock(arrayList);
            case 4:
                expect(arrayList, StringFog.decrypt("", ""), StringFog.decrypt("", ""));
                Expression parseTernary = parseTernary(arrayList);
                expect(next(arrayList), StringFog.decrypt("", ""), parseTernary, StringFog.decrypt("", ""));
                BaseResolver parseStatement = parseStatement(arrayList);
                if (this.index < arrayList.size() && peek(arrayList).text.equals(TAG_SECONDARY)) {
                    this.index++;
                    baseResolver = parseStatement(arrayList);
                } else {
                    baseResolver = null;
                }
                return intern(new BranchExpression(parseTernary, parseStatement, baseResolver, this.depth));
            case 5:
                expect(arrayList, StringFog.decrypt("", ""), StringFog.decrypt("", ""));
                Token peek = peek(arrayList);
                String str2 = StringFog.decrypt("", "");
                if (peek.text.equals(str2)) {
                    this.index++;
                    expression2 = null;
                } else {
                    expression2 = parseTernary(arrayList);
                    expect(next(arrayList), str2, expression2, BarcodeFormat$EnumUnboxingLocalUtility.m("", "", str2));
                }
                Expression parseTernary2 = parseTernary(arrayList);
                expect(next(arrayList), StringFog.decrypt("", ""), parseTernary2, StringFog.decrypt("", ""));
                Token peek2 = peek(arrayList);
                String str3 = StringFog.decrypt("", "");
                if (peek2.text.equals(str3)) {
                    this.index++;
                    expression = null;
                } else {
                    expression = parseTernary(arrayList);
                    expect(next(arrayList), str3, expression, BarcodeFormat$EnumUnboxingLocalUtility.m("", "", str3));
                }
                return intern(new CountedLoop(expression2, parseTernary2, expression, parseStatement(arrayList)));
            case 6:
                expect(arrayList, TAG_BLOCK_OPEN, StringFog.decrypt("", ""));
                BlockNode parseBlock = parseBlock(arrayList);
                expect(arrayList, TAG_CALL_ARG, StringFog.decrypt("", ""));
                expect(arrayList, StringFog.decrypt("", ""), StringFog.decrypt("", ""));
                Token next = next(arrayList);
                TokenType tokenType = TokenType.IDENTIFIER;
                String str4 = StringFog.decrypt("", "");
                if (next.type == tokenType) {
                    NameReference variable = (NameReference) intern(new NameReference(next.text));
                    expect(arrayList, StringFog.decrypt("", ""), StringFog.decrypt("", ""));
                    expect(arrayList, TAG_BLOCK_OPEN, StringFog.decrypt("", ""));
                    return intern(new FallbackRule(parseBlock, parseBlock(arrayList), variable));
                }
                fail(buildMessage(tokenType.toString(), next.type.toString(), parseBlock, str4));
                return null;
            case 7:
                return intern(new ReferenceList(parseSeparated(arrayList, StringFog.decrypt("", ""), new Headers.Builder(this))));
            case 8:
                expect(arrayList, StringFog.decrypt("", ""), StringFog.decrypt("", ""));
                return intern(new StateFactory(0));
            case 9:
                expect(arrayList, StringFog.decrypt("", ""), StringFog.decrypt("", ""));
                Expression parseTernary3 = parseTernary(arrayList);
                expect(arrayList, StringFog.decrypt("", ""), StringFog.decrypt("", ""));
                return intern(new ConditionalLoop(parseTernary3, parseStatement(arrayList)));
            default:
                // Not a keyword statement: reparse the token as an expression
                this.index--;
                Expression parseTernary4 = parseTernary(arrayList);
                expect(next(arrayList), StringFog.decrypt("", ""), parseTernary4, StringFog.decrypt("", ""));
                return intern(new DelegateResolver(parseTernary4));
        }
    }

    public final Expression parseAdditive(ArrayList arrayList) {
        Expression expression = parseMultiplicative(arrayList);
        if (this.index < arrayList.size()) {
            String str = next(arrayList).text;
            char c = 65535;
            int hashCode = str.hashCode();
            if (hashCode != 43) {
                if (hashCode != 45) {
                    if (hashCode != 1376) {
                        if (hashCode == 1440 && str.equals(StringFog.decrypt("", ""))) {
                            c = 3;
                        }
                    } else if (str.equals(StringFog.decrypt("", ""))) {
                        c = 2;
                    }
                } else if (str.equals(StringFog.decrypt("", ""))) {
                    c = 1;
                }
            } else if (str.equals(StringFog.decrypt("", ""))) {
                c = 0;
            }
            if (c == 0) {
                return intern(new OperatorExpression(expression, parseAdditive(arrayList), 1));
            }
            if (c == 1) {
                return intern(new ArithmeticOperator(expression, parseAdditive(arrayList), 2));
            }
            if (c == 2) {
                return intern(new CounterEntry((NameReference) expression));
            }
            if (c == 3) {
                return intern(new DecrementExpression((NameReference) expression));
            }
            this.index--;
        }
        return expression;
    }

    public final Expression parseLogicalOr(ArrayList arrayList) {
        Expression parseComparison = parseComparison(arrayList);
        if (this.index < arrayList.size()) {
            String str = next(arrayList).text;
            char c = 65535;
            int hashCode = str.hashCode();
            if (hashCode != 1216) {
                if (hashCode == 3968 && str.equals(StringFog.decrypt("", ""))) {
                    c = 1;
                }
            } else if (str.equals(StringFog.decrypt("", ""))) {
                c = 0;
            }
            if (c == 0) {
                return intern(new OperatorExpression(parseComparison, parseLogicalOr(arrayList), 0));
            }
            if (c == 1) {
                return intern(new OperatorExpression(parseComparison, parseLogicalOr(arrayList), 2));
            }
            this.index--;
        }
        return parseComparison;
    }

    public final Expression parseComparison(ArrayList arrayList) {
        Expression parseAdditive = parseAdditive(arrayList);
        if (this.index < arrayList.size()) {
            String str = next(arrayList).text;
            char c = 65535;
            int hashCode = str.hashCode();
            if (hashCode != 60) {
                if (hashCode != 62) {
                    if (hashCode != 1084) {
                        if (hashCode != 1921) {
                            if (hashCode != 1952) {
                                if (hashCode == 1983 && str.equals(StringFog.decrypt("", ""))) {
                                    c = 4;
                                }
                            } else if (str.equals(StringFog.decrypt("", ""))) {
                                c = 2;
                            }
                        } else if (str.equals(StringFog.decrypt("", ""))) {
                            c = 3;
                        }
                    } else if (str.equals(StringFog.decrypt("", ""))) {
                        c = 1;
                    }
                } else if (str.equals(StringFog.decrypt("", ""))) {
                    c = 0;
                }
            } else if (str.equals(StringFog.decrypt("", ""))) {
                c = 5;
            }
            if (c == 0) {
                return intern(new ComparisonOperator(parseAdditive, parseComparison(arrayList), 1));
            }
            if (c == 1) {
                return intern(new EqualityCheck(parseAdditive, parseComparison(arrayList), 0));
            }
            if (c == 2) {
                return intern(new EqualityCheck(parseAdditive, parseComparison(arrayList), 1));
            }
            if (c == 3) {
                return intern(new ComparisonOperator(parseAdditive, parseComparison(arrayList), 2));
            }
            if (c == 4) {
                return intern(new ComparisonOperator(parseAdditive, parseComparison(arrayList), 0));
            }
            if (c == 5) {
                return intern(new ComparisonOperator(parseAdditive, parseComparison(arrayList), 3));
            }
            this.index--;
        }
        return parseAdditive;
    }

    public final Expression parseMultiplicative(ArrayList arrayList) {
        Expression expression;
        Expression parsePostfix = parsePostfix(arrayList);
        if (this.index < arrayList.size()) {
            String str = next(arrayList).text;
            char c = 65535;
            int hashCode = str.hashCode();
            if (hashCode != 37) {
                if (hashCode != 42) {
                    if (hashCode == 47 && str.equals(StringFog.decrypt("", ""))) {
                        c = 1;
                    }
                } else if (str.equals(StringFog.decrypt("", ""))) {
                    c = 0;
                }
            } else if (str.equals(StringFog.decrypt("", ""))) {
                c = 2;
            }
            if (c == 0) {
                expression = new ArithmeticOperator(parsePostfix, parseMultiplicative(arrayList), 3);
            } else if (c == 1) {
                expression = new ArithmeticOperator(parsePostfix, parseMultiplicative(arrayList), 0);
            } else if (c != 2) {
                this.index--;
                return parsePostfix;
            } else {
                expression = new ArithmeticOperator(parsePostfix, parseMultiplicative(arrayList), 1);
            }
            return intern(expression);
        }
        return parsePostfix;
    }
}
