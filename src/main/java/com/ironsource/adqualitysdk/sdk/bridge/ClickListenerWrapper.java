package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class ClickListenerWrapper extends ForwardingListener implements View.OnClickListener {

    public static final String TAG = StringFog.decrypt(
            "",
            "");

    public final ClickHandler owner;

    public ClickListenerWrapper(View.OnClickListener delegate,
                                ClickHandler owner) {
        super(delegate);
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        try {
            owner.bindView(this, view);
        } catch (Throwable t) {
            StringUtils.logException(
                    TAG, StringFog.decrypt(
                            "",
                            ""), t, false);
        }
        View.OnClickListener delegate = (View.OnClickListener) this.delegate;
        if (delegate != null) {
            delegate.onClick(view);
        }
    }
}
