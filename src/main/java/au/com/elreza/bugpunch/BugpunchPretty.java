package au.com.elreza.bugpunch;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/** The SDK's card look: themed fill, border and corner radius, and a raised shadow. */
public final class BugpunchPretty {
    private BugpunchPretty() {}

    public static Drawable cardBackground(Context ctx) {
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(BugpunchTheme.color("cardBackground", 0xF0222222));
        bg.setStroke((int) Math.max(1, ctx.getResources().getDisplayMetrics().density),
                BugpunchTheme.color("cardBorder", 0xFF474747));
        bg.setCornerRadius(BugpunchTheme.dp(ctx, "cardRadius", 12));
        return bg;
    }

    public static void applyCardShadow(View card) {
        card.setElevation(12 * card.getResources().getDisplayMetrics().density);
    }
}
