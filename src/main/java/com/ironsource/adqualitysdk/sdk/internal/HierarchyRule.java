/*
 * Two settings of a hierarchy walk: whether supertypes count, and depth.
 */
package com.ironsource.adqualitysdk.sdk.internal;

interface HierarchyRule {
    boolean isIncludeSupers();

    int getMaxDepth();
}
