// Stands in for the open.xtrace library's SubTrace interface.
package org.spec.research.open.xtrace.api.core;

public interface SubTrace {
    Trace getContainingTrace();
}
