/*
 * Builds the SDK's themed UI pieces from BugpunchTheme keys, each with a built-in fallback colour
 * or size. cardBackground and applyCardShadow give the card look. dialogCard uses both to set up a
 * dialog's dimmed window and a centred card with a bold title, then returns the card for the
 * caller to fill. label and button make themed text views; button builds on label and adds a
 * rounded fill and margins.
 */
package au.com.elreza.bugpunch;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The SDK's card look: themed fill, border and corner radius, and a raised shadow. */
public final class BugpunchPretty {
    private BugpunchPretty() {}

    public static Drawable cardBackground(Context ctx) {
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(BugpunchTheme.color("cardBackground", 0xF0222222));
        // The stroke is about one dp, never under 1 px: density 2.75 gives 2 px because the cast
        // truncates, and density 0.75 gives 1 px.
        bg.setStroke((int) Math.max(1, ctx.getResources().getDisplayMetrics().density),
                BugpunchTheme.color("cardBorder", 0xFF474747));
        bg.setCornerRadius(BugpunchTheme.dp(ctx, "cardRadius", 12));
        return bg;
    }

    public static void applyCardShadow(View card) {
        // 12 dp of elevation converted to pixels, e.g. 36 px at density 3.
        card.setElevation(12 * card.getResources().getDisplayMetrics().density);
    }

    /** The dialog's content: a card with its bold title, centred on the dimmed backdrop; returned to be filled. */
    static LinearLayout dialogCard(Dialog dialog, String title) {
        Context ctx = dialog.getContext();
        // getWindow can return null, so the backdrop colour is set only when a window exists.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(BugpunchTheme.color("backdrop", 0xAA000000)));
        }
        // 20 dp in pixels, used both inside the card and around it in the root.
        int pad = (int) (20 * ctx.getResources().getDisplayMetrics().density);
        LinearLayout card = new LinearLayout(ctx);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setBackground(cardBackground(ctx));
        applyCardShadow(card);
        card.setPadding(pad, pad, pad, pad);
        TextView heading = new TextView(ctx);
        heading.setText(title);
        heading.setTextColor(BugpunchTheme.color("textPrimary", 0xFFFFFFFF));
        heading.setTypeface(Typeface.DEFAULT_BOLD);
        heading.setTextSize(TypedValue.COMPLEX_UNIT_SP, BugpunchTheme.sp("fontSizeTitle", 20));
        heading.setGravity(Gravity.CENTER);
        card.addView(heading);
        LinearLayout root = new LinearLayout(ctx);
        root.setGravity(Gravity.CENTER);
        root.setPadding(pad, pad, pad, pad);
        // The card spans the root's width minus its padding and wraps its height; the root's
        // CENTER gravity centres it vertically.
        root.addView(card, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        // This replaces any earlier dialog content; the returned card already holds the heading as
        // its first child, so the caller's views land below it.
        dialog.setContentView(root);
        return card;
    }

    /** A text of the chat and feedback screens in a theme colour and size. */
    static TextView label(Context ctx, String text, String colorKey, String sizeKey, int sizeSp) {
        TextView t = new TextView(ctx);
        t.setText(text);
        // Only the error key falls back to a red; every other colour key falls back to the light
        // body colour.
        t.setTextColor(BugpunchTheme.color(colorKey, "error".equals(colorKey) ? 0xFFFF6B6B : 0xFFE6EAF0));
        BugpunchTheme.applyTextSize(t, sizeKey, sizeSp);
        return t;
    }

    /** A rounded button of those screens, filled with a theme colour. */
    static TextView button(Context ctx, String text, String fillKey) {
        TextView b = label(ctx, text, "textPrimary", "fontSizeBody", 14);
        float density = ctx.getResources().getDisplayMetrics().density;
        // Pixel sizes are rounded from 3, 8 and 12 dp; at density 2.5 they come to 8, 20 and 30
        // px.
        int d3 = Math.round(3 * density), d8 = Math.round(8 * density), d12 = Math.round(12 * density);
        b.setGravity(Gravity.CENTER);
        b.setMinWidth(Math.round(40 * density));
        b.setPadding(d12, d8, d12, d8);
        GradientDrawable bg = new GradientDrawable();
        // accentPrimary and all other fill keys fall back to different built-in colours.
        bg.setColor(BugpunchTheme.color(fillKey, "accentPrimary".equals(fillKey) ? 0xFF2A7BE0 : 0xFF222831));
        bg.setCornerRadius(18 * density);
        b.setBackground(bg);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // 3 dp margins keep neighbouring buttons apart; these LinearLayout params apply when a
        // caller adds the button without its own params.
        lp.setMargins(d3, d3, d3, d3);
        b.setLayoutParams(lp);
        return b;
    }
}
