// Stand-in for the TopOn (com.anythink) ad SDK (not served): the state that checkAdStatus() returns.
package com.anythink.core.api;

public class ATAdStatusInfo {
    private final boolean ready;

    public ATAdStatusInfo(boolean ready) {
        this.ready = ready;
    }

    public boolean isReady() {
        return ready;
    }
}
