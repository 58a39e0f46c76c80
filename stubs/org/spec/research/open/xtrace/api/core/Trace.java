// Stands in for the open.xtrace library's Trace interface.
package org.spec.research.open.xtrace.api.core;

public interface Trace {
    SubTrace getRoot();

    TreeIterator<SubTrace> subTraceIterator();
}
