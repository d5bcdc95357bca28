/*
 * Bundles what one traversal carries: the SessionConfig holder, a FieldScopes stack, a set of
 * references, a visited set and a one-way marked flag. Both sets are HashSets, so repeated
 * additions collapse under equals and hashCode.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import java.util.HashSet;
import java.util.Set;

public final class TraversalState<T> {
    private SessionConfig holder;
    private FieldScopes scopes;
    private Set<Object> references;
    private boolean marked;
    private Set<T> visited;

    public TraversalState(SessionConfig holder) {
        this.holder = holder;
        this.scopes = new FieldScopes();
        this.references = new HashSet<>();
        this.visited = new HashSet<>();
    }

    public final SessionConfig getHolder() {
        return this.holder;
    }

    public final FieldScopes getScopes() {
        return this.scopes;
    }

    public final Set<Object> getReferences() {
        return this.references;
    }

    public final boolean isMarked() {
        return this.marked;
    }

    /**
     * Returns this so the call can be chained; nothing in this class ever clears the flag.
     */
    public final TraversalState mark() {
        this.marked = true;
        return this;
    }

    public final void addItem(T item) {
        this.visited.add(item);
    }

    public final Set<T> getVisited() {
        return this.visited;
    }
}
