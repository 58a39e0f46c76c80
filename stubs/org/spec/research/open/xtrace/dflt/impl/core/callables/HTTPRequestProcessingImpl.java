// Stands in for the open.xtrace library's HTTPRequestProcessingImpl.
package org.spec.research.open.xtrace.dflt.impl.core.callables;

import org.spec.research.open.xtrace.api.core.callables.HTTPMethod;
import org.spec.research.open.xtrace.dflt.impl.core.SubTraceImpl;

public class HTTPRequestProcessingImpl extends AbstractNestingCallableImpl {
    private HTTPMethod requestMethod;
    private String uri;

    public HTTPRequestProcessingImpl(AbstractNestingCallableImpl parent, SubTraceImpl containingSubTrace) {
        super(parent, containingSubTrace);
    }

    public void setRequestMethod(HTTPMethod requestMethod) {
        this.requestMethod = requestMethod;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    @Override
    protected String describe() {
        return "HTTPRequestProcessing " + requestMethod + " " + uri;
    }
}
