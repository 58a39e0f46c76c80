// Stands in for the open.xtrace library's MethodInvocationImpl.
package org.spec.research.open.xtrace.dflt.impl.core.callables;

import org.spec.research.open.xtrace.dflt.impl.core.SubTraceImpl;

public class MethodInvocationImpl extends AbstractNestingCallableImpl {
    private String signature;
    private String packageName;
    private String className;
    private String methodName;

    public MethodInvocationImpl(AbstractNestingCallableImpl parent, SubTraceImpl containingSubTrace) {
        super(parent, containingSubTrace);
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    @Override
    protected String describe() {
        return "MethodInvocation " + signature + ", package " + packageName + ", class " + className + ", method " + methodName;
    }
}
