// Stand-in for appcompat's SearchView (appcompat can't be had: Google Maven only): the search
// plate with its text field and the drop-down anchor, the views whose layout the ad-quality SDK's
// merged LayoutChangeListener2 reads.
package androidx.appcompat.widget;

import android.content.Context;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

public class SearchView extends LinearLayout {
    public final AutoCompleteTextView mSearchSrcTextView;
    public final View mDropDownAnchor;
    public final LinearLayout mSearchPlate;
    public boolean mIconifiedByDefault = true;

    public SearchView(Context context) {
        super(context);
        mSearchPlate = new LinearLayout(context);
        mSearchSrcTextView = new AutoCompleteTextView(context);
        mDropDownAnchor = new View(context);
        mSearchPlate.addView(mSearchSrcTextView);
        addView(mSearchPlate);
        addView(mDropDownAnchor);
    }
}
