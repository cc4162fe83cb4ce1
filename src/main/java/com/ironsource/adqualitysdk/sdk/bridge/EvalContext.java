package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

import okio.Buffer$$ExternalSyntheticBUOutline0;

public final class EvalContext {
    public final EvalContext parent;
    public final EvalContext root;
    public EvalContext fallback;
    public ProcessorInfo scope;
    public int index;
    public final HashSet visited;
    public final HashMap variables;
    public ArrayList nodes;
    public EventItem provider;

    public EvalContext() {
        this.nodes = new ArrayList();
        this.visited = new HashSet();
        this.index = 0;
        this.variables = new HashMap();
        this.parent = null;
        this.root = null;
    }

    public EvalContext(HashMap map, EvalContext parent, ProcessorInfo scope, EvalContext fallback, boolean startsRoot) {
        this.nodes = new ArrayList();
        this.visited = new HashSet();
        this.index = 0;
        if (map != null) {
            this.variables = new HashMap(map);
        } else {
            this.variables = new HashMap();
        }
        this.parent = parent;
        if (!startsRoot && parent != null) {
            this.root = parent.root;
        } else {
            this.root = this;
        }
        this.scope = scope;
        this.fallback = fallback;
        if (fallback != null) {
            this.provider = fallback.provider;
        } else if (parent != null) {
            this.provider = parent.provider;
        } else {
            this.provider = null;
        }
    }

    public EvalContext(HashMap map, EvalContext parent, boolean startsRoot) {
        this(map, parent, parent != null ? parent.scope : null, parent != null ? parent.fallback : null, startsRoot);
    }

    public final void remove(BaseResolver resolver) {
        this.visited.remove(resolver);
        int lastIndex = this.nodes.lastIndexOf(resolver);
        if (lastIndex < 0) {
            return;
        }
        this.nodes = new ArrayList(this.nodes.subList(0, lastIndex));
    }

    public final int size() {
        int total = 0;
        Iterator it = this.nodes.iterator();
        while (it.hasNext()) {
            total += ((BaseResolver) it.next()).getPartialSize(this);
        }
        if (this.parent != null && this.parent.scope == this.scope) {
            total += this.parent.size();
        }
        return total;
    }

    public final Object lookup(String name) {
        EvalContext context = this;
        while (context != null) {
            Map map = context.variables;
            if (map.containsKey(KeyNormalizer.normalize(name))) {
                return map.get(KeyNormalizer.normalize(name));
            }
            context = context.parent;
        }
        // not found in any enclosing context
        StringBuilder builder = new StringBuilder();
        StringUtils.append("MWPuGzhYyLRH\n", "ZwKcclk6pNE=\n", name, builder);
        Buffer$$ExternalSyntheticBUOutline0.m(StringUtils.build(builder, "", ""));
        return null;
    }

    public final void define(Object value, String name) {
        EvalContext context = this;
        while (context != null) {
            Map map = context.variables;
            if (map.containsKey(KeyNormalizer.normalize(name))) {
                map.put(KeyNormalizer.normalize(name), value);
                return;
            }
            context = context.parent;
        }
        this.variables.put(KeyNormalizer.normalize(name), value);
    }

    // the function of this name in the script of the event that runs here
    public final ProcessorInfo find(String name) {
        return (ProcessorInfo) ((ChainSource) this.provider.result.matcher).children.get(name);
    }
}
