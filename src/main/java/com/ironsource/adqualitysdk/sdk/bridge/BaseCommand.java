/*
 * Gathers static helpers that the SDK's commands share. They read typed script arguments and join
 * a builder's text with a hidden string. They also send error reports to ErrorLogger, handle
 * Base64 and gzip, compare versions, match regexes, chain registrations and parse scripts. A
 * change of behaviour belongs in each family's worker: getArg, getArgsFrom, the two
 * appendDecrypted forms, report or compareVersions. No helper uses instance state; the static
 * fields hold the key salt under two names and a weak event-bus reference.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.util.Base64;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

import org.json.JSONObject;

/**
 * The SDK's shared helper base (also named StringUtils): script argument getters, the joins of a
 * value with one of the SDK's hidden strings (given as StringFog.decrypt's two arguments), error
 * logging, Base64 and gzip, and the chained registration of event sources. The callers name one
 * helper in several ways; each name is kept and leads to the one that does the work.
 */
public abstract class BaseCommand {
    /** Salt of the key that protects the SDK's stored values (AesStringCipher). */
    public static final byte[] KEY_BYTES = {0x71, 0x47, 0x4E, 0x00, 0x1A, 0x05, 0x1e, 0x22, 0x06, 0x15, 0x2F, 0x07, 0x5d, 0x7D, 0x7b, 0x29};
    /**
     * This is the same array as KEY_BYTES, not a copy, so a change through either name shows in
     * both.
     */
    public static final byte[] keyBytes = KEY_BYTES;
    /**
     * The reference is weak, so it does not keep the bus alive; get() gives null once the bus has
     * been collected.
     */
    public static WeakReference eventBusRef;

    // The int is the merged kind of the subclass; nothing here depends on it.
    public BaseCommand(int classId) {
    }

    // Script arguments: the value at index, as the given type.
    public static <T> T getArg(List args, int index, Class<T> type) {
        // Class.cast lets null through and throws ClassCastException for any other type. An index
        // outside the list throws IndexOutOfBoundsException.
        return type.cast(args.get(index));
    }

    public static <T> T getArgument(List args, int index, Class<T> type) {
        return getArg(args, index, type);
    }

    public static <T> T argument(List args, int index, Class<T> type) {
        return getArg(args, index, type);
    }

    public static <T> T argAt(List args, int index, Class<T> type) {
        return getArg(args, index, type);
    }

    public static <T> T cast(List args, int index, Class<T> type) {
        return getArg(args, index, type);
    }

    public static <T> T castArg(List args, int index, Class<T> type) {
        return getArg(args, index, type);
    }

    public static <T> T castArgument(List args, int index, Class<T> type) {
        return getArg(args, index, type);
    }

    public static <T> T stringCastArg(List args, int index, Class<T> type) {
        return getArg(args, index, type);
    }

    public static <T> T extract(List args, int index, Class<T> type) {
        return getArg(args, index, type);
    }

    public static <T> T getElement(List args, int index, Class<T> type) {
        return getArg(args, index, type);
    }

    /**
     * Returns false instead of throwing when the index is past the end, and also for a null entry,
     * because isInstance(null) is false. A negative index still throws.
     */
    public static boolean hasArg(List args, int index, Class type) {
        return index < args.size() && type.isInstance(args.get(index));
    }

    public static boolean hasArgument(List args, int index, Class type) {
        return hasArg(args, index, type);
    }

    // The arguments from index on.
    public static ArrayList getArgsFrom(int from, List args) {
        // Returns a new list, so changing it leaves args alone. For example, from 1 on [a, b, c]
        // gives [b, c]. A from equal to the size gives an empty list, and a larger from throws.
        return new ArrayList(args.subList(from, args.size()));
    }

    public static ArrayList argsFrom(int from, List args) {
        return getArgsFrom(from, args);
    }

    public static ArrayList getArgList(int from, List args) {
        return getArgsFrom(from, args);
    }

    public static ArrayList subArguments(int from, List args) {
        return getArgsFrom(from, args);
    }

    // builder + hidden string + value
    public static String appendDecrypted(String text, String key, String value, StringBuilder builder) {
        // Changes the builder itself and returns all of its text, not just the part added. For
        // example, a builder holding "n=" with value "5" gives "n=", then the hidden string, then
        // "5".
        return builder.append(StringFog.decrypt(text, key)).append(value).toString();
    }

    public static String append(String text, String key, String value, StringBuilder builder) {
        return appendDecrypted(text, key, value, builder);
    }

    public static String appendArg(String text, String key, String value, StringBuilder builder) {
        return appendDecrypted(text, key, value, builder);
    }

    public static String appendDecoded(String text, String key, String value, StringBuilder builder) {
        return appendDecrypted(text, key, value, builder);
    }

    public static String appendDecryptedAndBuild(String text, String key, String value, StringBuilder builder) {
        return appendDecrypted(text, key, value, builder);
    }

    public static String appendDecryptedValue(String text, String key, String value, StringBuilder builder) {
        return appendDecrypted(text, key, value, builder);
    }

    public static String appendDecryptedWithValue(String text, String key, String value, StringBuilder builder) {
        return appendDecrypted(text, key, value, builder);
    }

    public static String appendFormatted(String text, String key, String value, StringBuilder builder) {
        return appendDecrypted(text, key, value, builder);
    }

    public static String appendMessage(String text, String key, String value, StringBuilder builder) {
        return appendDecrypted(text, key, value, builder);
    }

    public static String appendTo(String text, String key, String value, StringBuilder builder) {
        return appendDecrypted(text, key, value, builder);
    }

    public static String appendWithDecrypted(String text, String key, String value, StringBuilder builder) {
        return appendDecrypted(text, key, value, builder);
    }

    public static String buildKeyedMessage(String text, String key, String value, StringBuilder builder) {
        return appendDecrypted(text, key, value, builder);
    }

    public static String buildMessage(String text, String key, String value, StringBuilder builder) {
        return appendDecrypted(text, key, value, builder);
    }

    public static String buildWithDecrypted(String text, String key, String value, StringBuilder builder) {
        return appendDecrypted(text, key, value, builder);
    }

    public static String buildWithSeparator(String text, String key, String value, StringBuilder builder) {
        return appendDecrypted(text, key, value, builder);
    }

    public static String concat(String text, String key, String value, StringBuilder builder) {
        return appendDecrypted(text, key, value, builder);
    }

    public static String format(String text, String key, String value, StringBuilder builder) {
        return appendDecrypted(text, key, value, builder);
    }

    public static String formatValueLine(String text, String key, String value, StringBuilder builder) {
        return appendDecrypted(text, key, value, builder);
    }

    // builder + hidden string
    public static String appendDecrypted(StringBuilder builder, String text, String key) {
        // Works like the form above but adds nothing after the hidden string; the builder keeps
        // the appended text for later calls.
        return builder.append(StringFog.decrypt(text, key)).toString();
    }

    public static String appendDecoded(StringBuilder builder, String text, String key) {
        return appendDecrypted(builder, text, key);
    }

    public static String appendDecryptedAndBuild(StringBuilder builder, String text, String key) {
        return appendDecrypted(builder, text, key);
    }

    public static String appendDecryptedAndGet(StringBuilder builder, String text, String key) {
        return appendDecrypted(builder, text, key);
    }

    public static String appendDecryptedToString(StringBuilder builder, String text, String key) {
        return appendDecrypted(builder, text, key);
    }

    public static String build(StringBuilder builder, String text, String key) {
        return appendDecrypted(builder, text, key);
    }

    public static String buildDecrypted(StringBuilder builder, String text, String key) {
        return appendDecrypted(builder, text, key);
    }

    public static String buildMessage(StringBuilder builder, String text, String key) {
        return appendDecrypted(builder, text, key);
    }

    public static String buildString(StringBuilder builder, String text, String key) {
        return appendDecrypted(builder, text, key);
    }

    public static String decorate(StringBuilder builder, String text, String key) {
        return appendDecrypted(builder, text, key);
    }

    public static String decryptAppend(StringBuilder builder, String text, String key) {
        return appendDecrypted(builder, text, key);
    }

    public static String finish(StringBuilder builder, String text, String key) {
        return appendDecrypted(builder, text, key);
    }

    public static String finishDecoded(StringBuilder builder, String text, String key) {
        return appendDecrypted(builder, text, key);
    }

    public static String finishDecrypted(StringBuilder builder, String text, String key) {
        return appendDecrypted(builder, text, key);
    }

    public static String finishMessage(StringBuilder builder, String text, String key) {
        return appendDecrypted(builder, text, key);
    }

    public static String format(StringBuilder builder, String text, String key) {
        return appendDecrypted(builder, text, key);
    }

    public static String formatLine(StringBuilder builder, String text, String key) {
        return appendDecrypted(builder, text, key);
    }

    public static String toText(StringBuilder builder, String text, String key) {
        return appendDecrypted(builder, text, key);
    }

    public static String wrap(StringBuilder builder, String text, String key) {
        return appendDecrypted(builder, text, key);
    }

    // Errors: id tells one report from another (the message's hash where the caller gives none);
    // the first flag asks for the log line even when the log level would hide it.
    public static void report(String tag, String message, String id, Throwable th, BaseErrorReport errorReport,
                              JSONObject params, boolean forced, boolean second, boolean third) {
        // Every report and log alias above ends here and goes straight to ErrorLogger.
        ErrorLogger.logErrorDetailed(tag, tag, message, th, errorReport, forced);
    }

    public static void reportError(String tag, String message, String id, Throwable th, BaseErrorReport errorReport,
                                   JSONObject params, boolean forced, boolean second, boolean third) {
        report(tag, message, id, th, errorReport, params, forced, second, third);
    }

    // An error that a tracked web page reports: its tag, message, id and detail.
    public static void processCommand(String tag, String message, String id, String detail) {
        // The detail becomes the message of a new Exception so the logger gets a throwable. With
        // no report object, no params and no force, the log level decides whether the line shows.
        report(tag, message, id, new Exception(detail), null, null, false, false, false);
    }

    public static void reportError(String tag, String message, Throwable th, boolean forced, boolean second, boolean third) {
        // Equal messages give equal ids, so repeats of one error match. For example, "a" hashes to
        // 97, which gives the id "61". A null message gives a null id.
        String id = message == null ? null : Integer.toHexString(message.hashCode());
        report(tag, message, id, th, null, null, forced, second, third);
    }

    public static void log(String tag, String message, Throwable th, boolean forced, boolean second, boolean third) {
        reportError(tag, message, th, forced, second, third);
    }

    public static void logError(String tag, String message, Throwable th, boolean forced, boolean second, boolean third) {
        reportError(tag, message, th, forced, second, third);
    }

    public static void logErrorDetailed(String tag, String message, Throwable th, boolean forced, boolean second, boolean third) {
        reportError(tag, message, th, forced, second, third);
    }

    public static void logException(String tag, String message, Throwable th, boolean forced, boolean second, boolean third) {
        reportError(tag, message, th, forced, second, third);
    }

    public static void logMessage(String tag, String message, Throwable th, boolean forced, boolean second, boolean third) {
        reportError(tag, message, th, forced, second, third);
    }

    public static void reportError(String tag, String message, Throwable th, boolean forced) {
        // In these four-argument forms the caller picks only forced; the other two flags are
        // false.
        reportError(tag, message, th, forced, false, false);
    }

    public static void report(String tag, String message, Throwable th, boolean forced) {
        reportError(tag, message, th, forced);
    }

    public static void log(String tag, String message, Throwable th, boolean forced) {
        reportError(tag, message, th, forced);
    }

    public static void logDetailed(String tag, String message, Throwable th, boolean forced) {
        reportError(tag, message, th, forced);
    }

    public static void logError(String tag, String message, Throwable th, boolean forced) {
        reportError(tag, message, th, forced);
    }

    public static void logException(String tag, String message, Throwable th, boolean forced) {
        reportError(tag, message, th, forced);
    }

    public static void logThrowable(String tag, String message, Throwable th, boolean forced) {
        reportError(tag, message, th, forced);
    }

    public static String encode(byte[] bytes) {
        // NO_WRAP keeps the whole output on one line, without line breaks.
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    public static byte[] decode(String text) {
        // DEFAULT accepts input that contains line breaks; text that is not Base64 throws
        // IllegalArgumentException.
        return Base64.decode(text, Base64.DEFAULT);
    }

    public static byte[] gunzip(byte[] bytes) throws IOException {
        // The stream is opened before the try, so a bad gzip header throws IOException here, when
        // there is nothing yet to close.
        GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(bytes));
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Reads 4096 bytes at a time until read signals the end of the data.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            // The close is in finally, so a stream that fails partway through is still released.
            in.close();
        }
    }

    public static boolean isValid(String text) {
        // Returns false both for null and for an empty string.
        return !TextUtils.isEmpty(text);
    }

    public static boolean isWithinLength(int maxLength, String text) {
        // A null text throws. The length counts UTF-16 chars, so a character outside the basic
        // plane counts as two.
        return text.length() <= maxLength;
    }

    // Dotted versions, part by part as numbers; a missing part counts as 0.
    public static int compareVersions(String first, String second) {
        String[] a = first.split("\\.");
        String[] b = second.split("\\.");
        // The loop walks to the end of the longer list, so "1.0" and "1" compare equal. For
        // example, "1.10" against "1.9" meets 10 > 9 at the second part and gives 1, where text
        // order would give less.
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? versionPart(a[i]) : 0;
            int y = i < b.length ? versionPart(b[i]) : 0;
            if (x != y) {
                // The result is -1 when first is lower, 1 when it is higher, and 0 only when every
                // part matches.
                return x < y ? -1 : 1;
            }
        }
        return 0;
    }

    public static int compareVersionStrings(String first, String second) {
        return compareVersions(first, second);
    }

    private static int versionPart(String part) {
        try {
            // Surrounding spaces are trimmed first. A part that is not a number, such as "beta",
            // reads as 0, so "1.beta" equals "1.0".
            return Integer.parseInt(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // The first match of the pattern in the text (its first group, if it has one), or null;
    // a lenient match ignores case.
    public static String matchPattern(String text, String pattern, boolean lenient) {
        ArrayList matches = matchAll(text, pattern, lenient);
        // All the matches are collected, but only the first one is returned.
        return matches.isEmpty() ? null : (String) matches.get(0);
    }

    public static ArrayList matchAll(String text, String pattern, boolean lenient) {
        // The pattern is compiled on each call, and an invalid pattern throws
        // PatternSyntaxException.
        Matcher matcher = Pattern.compile(pattern, lenient ? Pattern.CASE_INSENSITIVE : 0).matcher(text);
        ArrayList matches = new ArrayList();
        while (matcher.find()) {
            // With groups present, the first group's text is taken. A group that took no part in
            // the match adds null, which matchPattern then returns as if nothing had matched.
            matches.add(matcher.groupCount() > 0 ? matcher.group(1) : matcher.group());
        }
        return matches;
    }

    // Maps key to the sources and hands back the next key of the chain.
    public static String register(EventSource[] sources, Map map, String key, String text, String nextKey) {
        // Arrays.asList wraps the array, so the list has a fixed size and a later change to the
        // array shows through it. A key already in the map is replaced.
        map.put(key, Arrays.asList(sources));
        // The next key is text decrypted with nextKey, ready to be the key of the following
        // register call in the chain.
        return StringFog.decrypt(text, nextKey);
    }

    // A script function's code (ProcessorInfo): its block, from the opening brace to the closing
    // one, cut into tokens (tag names the function in the tokenizer's error log) and parsed.
    public static BlockNode parse(String source, String tag, String code) {
        // The cast expects the tokens to parse to a block; any other statement throws
        // ClassCastException.
        return (BlockNode) new ExpressionParser().parseStatement(TemplateTokenizer.tokenize(source, tag, code));
    }
}
