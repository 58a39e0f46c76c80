// Stands in for the open.xtrace library's TreeIterator interface.
package org.spec.research.open.xtrace.api.core;

import java.util.Iterator;

public interface TreeIterator<E> extends Iterator<E> {
}
