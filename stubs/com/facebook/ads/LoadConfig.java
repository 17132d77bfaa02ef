// Stand-in for Audience Network's load-config builders and configs: one type with the listener
package com.facebook.ads;

public class LoadConfig<L extends AdListener> {
    public L listener;

    public LoadConfig<L> withAdListener(L listener) {
        this.listener = listener;
        return this;
    }

    public LoadConfig<L> build() {
        return this;
    }
}
