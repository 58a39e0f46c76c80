// Stands in for the open.xtrace library's RemoteInvocationImpl.
package org.spec.research.open.xtrace.dflt.impl.core.callables;

import org.spec.research.open.xtrace.dflt.impl.core.SubTraceImpl;

public class RemoteInvocationImpl extends AbstractNestingCallableImpl {
    private String target;
    private SubTraceImpl targetSubTrace;

    public RemoteInvocationImpl(AbstractNestingCallableImpl parent, SubTraceImpl containingSubTrace) {
        super(parent, containingSubTrace);
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setTargetSubTrace(SubTraceImpl targetSubTrace) {
        this.targetSubTrace = targetSubTrace;
    }

    @Override
    protected String describe() {
        return "RemoteInvocation target " + target;
    }
}
