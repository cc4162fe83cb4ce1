package com.iab.omid.library.unity3d.walking.async;

import kotlin.text.MatcherMatchResult;

public final class d extends b
{
    public d(MatcherMatchResult holder)
    {
        super(holder);
    }

    @Override
    public final Object doInBackground(Object[] params)
    {
        this.b.matcher = null;
        return null;
    }
}
