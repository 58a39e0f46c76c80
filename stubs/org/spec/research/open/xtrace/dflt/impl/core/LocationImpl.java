// Stands in for the open.xtrace library's LocationImpl.
package org.spec.research.open.xtrace.dflt.impl.core;

public class LocationImpl {
    final String host;

    public LocationImpl() {
        this(null);
    }

    public LocationImpl(String host) {
        this.host = host;
    }
}
