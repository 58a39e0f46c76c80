// Stands in for the open.xtrace library's HTTPMethod enum.
package org.spec.research.open.xtrace.api.core.callables;

public enum HTTPMethod {
    POST
}
