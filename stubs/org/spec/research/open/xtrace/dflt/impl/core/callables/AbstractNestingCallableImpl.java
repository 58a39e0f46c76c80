// Stands in for the open.xtrace library's AbstractNestingCallableImpl.
package org.spec.research.open.xtrace.dflt.impl.core.callables;

import java.util.ArrayList;
import java.util.List;

import org.spec.research.open.xtrace.dflt.impl.core.SubTraceImpl;

public abstract class AbstractNestingCallableImpl {
    private final List<AbstractNestingCallableImpl> callees = new ArrayList<>();
    private long timestamp;
    private long responseTime;

    /**
     * containingSubTrace is ignored in this stub, unlike the library, which keeps it as the
     * callable's containing subtrace.
     */
    public AbstractNestingCallableImpl(AbstractNestingCallableImpl parent, SubTraceImpl containingSubTrace) {
        if (parent != null) {
            parent.callees.add(this);
        }
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setResponseTime(long responseTime) {
        this.responseTime = responseTime;
    }

    protected abstract String describe();

    @Override
    public String toString() {
        return toString("");
    }

    private String toString(String indent) {
        StringBuilder text = new StringBuilder(indent + describe() + ", timestamp " + timestamp + ", response time " + responseTime);
        for (AbstractNestingCallableImpl callee : callees) {
            text.append("\n").append(callee.toString(indent + "  "));
        }
        return text.toString();
    }
}
