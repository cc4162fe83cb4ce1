package au.com.elreza.bugpunch;

import java.util.regex.Pattern;

/** Helpers the SDK needs on every Android version it runs on. */
public final class BugpunchCompat {
    private BugpunchCompat() {}

    /**
     * A glob over '/'-separated relative paths as a pattern: "**" matches any run of characters,
     * folders included (followed by a '/', it needs at least one folder), "*" any run within one
     * name and "?" one character of a name; everything else matches itself.
     */
    public static Pattern compileGlob(String glob) {
        StringBuilder re = new StringBuilder();
        for (int i = 0; i < glob.length(); i++) {
            char c = glob.charAt(i);
            if (c == '*' && i + 1 < glob.length() && glob.charAt(i + 1) == '*') {
                re.append(".*");
                i++;
            } else if (c == '*') {
                re.append("[^/]*");
            } else if (c == '?') {
                re.append("[^/]");
            } else {
                re.append(Pattern.quote(String.valueOf(c)));
            }
        }
        return Pattern.compile(re.toString());
    }
}
