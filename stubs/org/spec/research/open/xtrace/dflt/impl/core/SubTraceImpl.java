// Stands in for the open.xtrace library's SubTraceImpl.
package org.spec.research.open.xtrace.dflt.impl.core;

import java.util.ArrayList;
import java.util.List;

import org.spec.research.open.xtrace.api.core.SubTrace;
import org.spec.research.open.xtrace.api.core.Trace;
import org.spec.research.open.xtrace.dflt.impl.core.callables.AbstractNestingCallableImpl;

public class SubTraceImpl implements SubTrace {
    private final long id;
    private final TraceImpl containingTrace;
    final List<SubTraceImpl> subTraces = new ArrayList<>();
    private LocationImpl location;
    private AbstractNestingCallableImpl root;

    /**
     * The parent argument is ignored in this stub, unlike the library, which keeps it as the
     * parent subtrace.
     */
    public SubTraceImpl(long id, SubTraceImpl parent, TraceImpl containingTrace) {
        this.id = id;
        this.containingTrace = containingTrace;
    }

    @Override
    public Trace getContainingTrace() {
        return containingTrace;
    }

    public void setLocation(LocationImpl location) {
        this.location = location;
    }

    public void setRoot(AbstractNestingCallableImpl root) {
        this.root = root;
    }

    public void addSubTrace(SubTraceImpl subTrace) {
        subTraces.add(subTrace);
    }

    @Override
    public String toString() {
        return "SubTrace " + id + ", host " + location.host + "\n" + root;
    }
}
