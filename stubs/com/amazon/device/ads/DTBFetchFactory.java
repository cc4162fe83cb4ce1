// Stand-in for Amazon Publisher Services' DTBFetchFactory (the factory of bid fetch managers; the
// ad network's SDK can't be had): one factory, made on first use.
package com.amazon.device.ads;

public class DTBFetchFactory {
    private static DTBFetchFactory instance;

    public static synchronized DTBFetchFactory getInstance() {
        if (instance == null) {
            instance = new DTBFetchFactory();
        }
        return instance;
    }
}
