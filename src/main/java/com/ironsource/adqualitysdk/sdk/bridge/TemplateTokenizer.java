package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

import com.google.android.gms.internal.ads.zzdzs$EnumUnboxingLocalUtility;
import com.google.zxing.BarcodeFormat$EnumUnboxingLocalUtility;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.internal.http.HttpDate$1;

public abstract class TemplateTokenizer {
    static {
        StringFog.decrypt("", "");
    }

    public static final Pattern wordPattern = Pattern.compile(StringFog.decrypt("", ""));
    public static final Pattern doubleQuotePattern = Pattern.compile(StringFog.decrypt("", ""));
    public static final Pattern singleQuotePattern = Pattern.compile(StringFog.decrypt("", ""));
    public static final Pattern decimalPattern = Pattern.compile(StringFog.decrypt("", ""));
    public static final Pattern integerPattern = Pattern.compile(StringFog.decrypt("", ""));
    public static final Pattern dottedPathPattern = Pattern.compile(StringFog.decrypt("", ""));
    public static final HttpDate$1 matcherCache = new HttpDate$1(8);
    public static volatile boolean useCache;

    public static String findAt(Pattern pattern, String input, int startIndex) {
        Matcher matcher;
        if (useCache) {
            Map<Pattern, Matcher> map = (Map) matcherCache.get();
            Matcher cached = map.get(pattern);
            if (cached == null) {
                cached = pattern.matcher("");
                map.put(pattern, cached);
            }
            cached.reset(input);
            matcher = cached;
        } else {
            matcher = pattern.matcher(input);
        }
        matcher.region(startIndex, input.length());
        if (matcher.find()) {
            return input.substring(matcher.start(), matcher.end());
        }
        return null;
    }

    public static ArrayList tokenize(final String source, final String tag, final String input) {
        ThreadCheck encodingCache;
        // lazily created shared instance
        synchronized (ThreadCheck.class) {
            encodingCache = ThreadCheck.instance;
            if (encodingCache == null) {
                encodingCache = new ThreadCheck();
                ThreadCheck.instance = encodingCache;
            }
        }
        ArrayList tokens = new ArrayList();
        int pos = 0;
        while (pos < input.length()) {
            char current = input.charAt(pos);
            int nextPos = pos + 1;
            char next = nextPos < input.length() ? input.charAt(nextPos) : (char) 0;
            switch (current) {
                case '\n':
                    break;
                case '\"': {
                    String quoted = findAt(doubleQuotePattern, input, pos);
                    if (quoted == null) {
                        ErrorLogger.logError(BarcodeFormat$EnumUnboxingLocalUtility.m("", "", source), StringUtils.format("6Ax5/w==\n", "yGUX30v62Ns=\n", tag, new StringBuilder().append(StringFog.decrypt("", "")).append(pos)), null, null);
                        break;
                    }
                    String content = quoted.substring(1, quoted.length() - 1);
                    synchronized (encodingCache) {
                        tokens.add(encodingCache.getOrCreateToken(encodingCache.pairTokens, TokenType.STRING, content));
                    }
                    pos += content.length() + 2;
                    continue;
                }
                case '%':
                case '(':
                case ')':
                case '*':
                case ',':
                case '.':
                case '/':
                case ':':
                case ';':
                case '?':
                case '[':
                case ']':
                case '{':
                case '}':
                    tokens.add(!encodingCache.cacheEnabled ? new Token(TokenType.SYMBOL, String.valueOf(current)) : encodingCache.symbolTokens[current]);
                    break;
                case '\'': {
                    String quoted = findAt(singleQuotePattern, input, pos);
                    if (quoted == null) {
                        ErrorLogger.logError(BarcodeFormat$EnumUnboxingLocalUtility.m("", "", source), StringUtils.format("BJfl3w==\n", "JP6L/2CgDkA=\n", tag, new StringBuilder().append(StringFog.decrypt("", "")).append(pos)), null, null);
                        break;
                    }
                    String content = quoted.substring(1, quoted.length() - 1);
                    if (content.length() == 1) {
                        // a single character is stored as its char code
                        synchronized (encodingCache) {
                            tokens.add(encodingCache.getOrCreateToken(encodingCache.stringTokens, TokenType.INTEGER, String.valueOf((int) content.charAt(0))));
                        }
                    } else {
                        synchronized (encodingCache) {
                            tokens.add(encodingCache.getOrCreateToken(encodingCache.pairTokens, TokenType.STRING, content));
                        }
                    }
                    pos = zzdzs$EnumUnboxingLocalUtility.m(2, pos, content);
                    continue;
                }
                case '+':
                    if (next == '+') {
                        tokens.add(encodingCache.getToken(current, next));
                        pos += 2;
                        continue;
                    }
                    tokens.add(!encodingCache.cacheEnabled ? new Token(TokenType.SYMBOL, String.valueOf(current)) : encodingCache.symbolTokens[current]);
                    break;
                case '-':
                    if (next == '-') {
                        tokens.add(encodingCache.getToken(current, next));
                        pos += 2;
                        continue;
                    }
                    tokens.add(!encodingCache.cacheEnabled ? new Token(TokenType.SYMBOL, String.valueOf(current)) : encodingCache.symbolTokens[current]);
                    break;
                case '!':
                case '<':
                case '=':
                case '>':
                    if (next != '=') {
                        tokens.add(!encodingCache.cacheEnabled ? new Token(TokenType.SYMBOL, String.valueOf(current)) : encodingCache.symbolTokens[current]);
                        break;
                    }
                    tokens.add(encodingCache.getToken(current, next));
                    pos += 2;
                    continue;
                case '&':
                case '|':
                    if (next == current) {
                        tokens.add(encodingCache.getToken(current, next));
                        pos += 2;
                        continue;
                    }
                    // a single '&' or '|' falls through to the generic handling
                default: {
                    if (Character.isWhitespace(current)) {
                        break;
                    }
                    int length;
                    String word = findAt(wordPattern, input, pos);
                    if (!TextUtils.isEmpty(word)) {
                        int end = word.length() + pos;
                        String dottedPath;
                        if (end < input.length() && input.charAt(end) == '.' && !TextUtils.isEmpty(dottedPath = findAt(dottedPathPattern, input, pos))) {
                            tokens.add(new Token(TokenType.DOTTED_PATH, dottedPath));
                            length = dottedPath.length();
                        } else {
                            synchronized (encodingCache) {
                                if (!encodingCache.cacheEnabled) {
                                    TokenType tokenType = (ThreadCheck.primaryLabel.equals(word) || ThreadCheck.secondaryLabel.equals(word)) ? TokenType.LABEL : ThreadCheck.keywords.contains(word) ? TokenType.KEYWORD : TokenType.IDENTIFIER;
                                    tokens.add(new Token(tokenType, word));
                                } else {
                                    tokens.add(encodingCache.getOrCreateToken(encodingCache.keywordTokens, TokenType.IDENTIFIER, word));
                                }
                            }
                            length = word.length();
                        }
                    } else {
                        String decimal = findAt(decimalPattern, input, pos);
                        if (!TextUtils.isEmpty(decimal)) {
                            synchronized (encodingCache) {
                                tokens.add(encodingCache.getOrCreateToken(encodingCache.stringTokens, TokenType.DECIMAL, decimal));
                            }
                            length = decimal.length();
                        } else {
                            String integer = findAt(integerPattern, input, pos);
                            if (TextUtils.isEmpty(integer)) {
                                ErrorLogger.logError(BarcodeFormat$EnumUnboxingLocalUtility.m("", "", source), StringUtils.format("0ivuHA==\n", "8kKAPLURiiA=\n", tag,
                                        new StringBuilder().append(StringFog.decrypt("", "")).append(current)
                                                .append(StringFog.decrypt("", "")).append(pos)), null, null);
                                break;
                            }
                            synchronized (encodingCache) {
                                tokens.add(encodingCache.getOrCreateToken(encodingCache.stringTokens, TokenType.INTEGER, integer));
                            }
                            length = integer.length();
                        }
                    }
                    pos += length;
                    continue;
                }
            }
            pos = nextPos;
        }
        return tokens;
    }
}
