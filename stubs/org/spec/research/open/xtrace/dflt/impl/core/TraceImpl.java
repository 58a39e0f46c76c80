// Stands in for the open.xtrace library's TraceImpl.
package org.spec.research.open.xtrace.dflt.impl.core;

import java.util.ArrayDeque;
import java.util.Deque;

import org.spec.research.open.xtrace.api.core.SubTrace;
import org.spec.research.open.xtrace.api.core.Trace;
import org.spec.research.open.xtrace.api.core.TreeIterator;

public class TraceImpl implements Trace {
    private SubTraceImpl root;

    /**
     * traceId is ignored in this stub, unlike the library, which keeps it as the trace identifier.
     */
    public TraceImpl(long traceId) {
    }

    public void setRoot(SubTraceImpl root) {
        this.root = root;
    }

    @Override
    public SubTrace getRoot() {
        return root;
    }

    @Override
    public TreeIterator<SubTrace> subTraceIterator() {
        Deque<SubTraceImpl> pending = new ArrayDeque<>();
        if (root != null) {
            pending.push(root);
        }
        return new TreeIterator<SubTrace>() {
            @Override
            public boolean hasNext() {
                return !pending.isEmpty();
            }

            @Override
            public SubTrace next() {
                SubTraceImpl next = pending.pop();
                for (int i = next.subTraces.size() - 1; i >= 0; i--) {
                    pending.push(next.subTraces.get(i));
                }
                return next;
            }
        };
    }
}
