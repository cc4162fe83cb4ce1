package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.ViewUtils;

import au.com.elreza.monstertruckdestruction.R;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class LayoutChangeListener2 implements View.OnLayoutChangeListener {
    // Selects which of the merged listener implementations this instance runs
    public final int switching_field;
    public final Object target;

    public LayoutChangeListener2(final Object o, final int switching_field) {
        this.switching_field = switching_field;
        this.target = o;
    }

    @Override
    public final void onLayoutChange(final View view, final int left, final int top, final int right, final int bottom, final int n5, final int n6, final int n7, final int n8) {
        final int switching_field = this.switching_field;
        if (switching_field != 0) {
            final SearchView searchView = (SearchView) this.target;
            final AutoCompleteTextView mSearchSrcTextView = searchView.mSearchSrcTextView;
            final View mDropDownAnchor = searchView.mDropDownAnchor;
            if (mDropDownAnchor.getWidth() > 1) {
                final Resources resources = searchView.getContext().getResources();
                final int paddingLeft = searchView.mSearchPlate.getPaddingLeft();
                final Rect rect = new Rect();
                final boolean layoutRtl = ViewUtils.isLayoutRtl((View) searchView);
                int n9;
                if (searchView.mIconifiedByDefault) {
                    n9 = resources.getDimensionPixelSize(R.dimen.abc_dropdownitem_icon_width) + resources.getDimensionPixelSize(R.dimen.abc_dropdownitem_text_padding_left);
                } else {
                    n9 = 0;
                }
                mSearchSrcTextView.getDropDownBackground().getPadding(rect);
                final int left2 = rect.left;
                int offset;
                if (layoutRtl) {
                    offset = -left2;
                } else {
                    offset = paddingLeft - (left2 + n9);
                }
                mSearchSrcTextView.setDropDownHorizontalOffset(offset);
                mSearchSrcTextView.setDropDownWidth(mDropDownAnchor.getWidth() + rect.left + rect.right + n9 - paddingLeft);
            }
        } else {
            try {
                ((WebViewTracker) this.target).notifyView(view);
            }
            catch (Throwable t) {
                final String decrypt = StringFog.decrypt("", "");
                final String decrypt2 = StringFog.decrypt("", "");
                StringUtils.log(decrypt, decrypt2, t, false);
            }
        }
    }
}
