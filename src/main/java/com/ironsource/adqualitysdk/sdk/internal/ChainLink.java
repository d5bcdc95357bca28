package com.ironsource.adqualitysdk.sdk.internal;

// One node of a bridge's chain and the link to the node its key names.
class ChainLink {
    final Node node;
    final ChainLink next;

    ChainLink(Node node, ChainLink next) {
        this.node = node;
        this.next = next;
    }
}
