/*
 * Holds the filter settings for a method search. Callers set the package-visible fields directly
 * and read them back through the getters.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import java.util.ArrayList;
import java.util.List;

// What MethodFinder looks for: modifiers, parameters, return type, how far up the hierarchy, and how many matches to skip.
public class MethodCriteria implements HierarchyRule {
    boolean includeSupers;
    /**
     * Both maxDepth and parameterCount start at -1, which no real depth or parameter count can be,
     * so "not set" stays distinct from 0.
     */
    int maxDepth = -1;
    int limit;
    int requiredModifiers;
    int excludedModifiers;
    /**
     * This list starts empty, but parameterTypes starts null, so readers of getParameterTypes must
     * handle null.
     */
    List excludedReturnTypes = new ArrayList();
    int parameterCount = -1;
    List parameterTypes;
    Class returnType;
    boolean exactReturnType;

    @Override
    public boolean isIncludeSupers() {
        return includeSupers;
    }

    @Override
    public int getMaxDepth() {
        return maxDepth;
    }

    int getLimit() {
        return limit;
    }

    int getRequiredModifiers() {
        return requiredModifiers;
    }

    int getExcludedModifiers() {
        return excludedModifiers;
    }

    List getExcludedReturnTypes() {
        return excludedReturnTypes;
    }

    int getParameterCount() {
        return parameterCount;
    }

    List getParameterTypes() {
        return parameterTypes;
    }

    Class getReturnType() {
        return returnType;
    }

    boolean isExactReturnType() {
        return exactReturnType;
    }
}
