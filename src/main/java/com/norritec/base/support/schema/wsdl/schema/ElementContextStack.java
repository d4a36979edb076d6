/*
 * Holds the chain of element contexts from the root to the element being visited, split into
 * segments at list elements. pushList records where the current segment starts and moves that
 * start past the list element it pushes. popList restores the start and removes that element, so
 * push/pop and pushList/popList must be called in matching nested pairs. getCurrentContextStack
 * exposes only the contexts after the innermost list element.
 */
package com.norritec.base.support.schema.wsdl.schema;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.apache.ws.commons.schema.XmlSchemaElement;

public class ElementContextStack {
    private List<ElementContext> elementContextStack = new ArrayList<ElementContext>();
    /**
     * Start of the current segment; it stays 0 until a list element is pushed.
     */
    private int currentIndex = 0;

    public void pop() {
        this.elementContextStack.remove(this.elementContextStack.size() - 1);
    }

    /**
     * @param decl
     * @param originalGroupCounter
     */
    public void push(final XmlSchemaElement decl, final GroupCounter originalGroupCounter) {
        this.elementContextStack.add(new ElementContext(decl, originalGroupCounter));
    }

    public ElementContextStackListState pushList(final XmlSchemaElement decl,
            final GroupCounter originalGroupCounter) {
        push(decl, originalGroupCounter);
        // Saves the old start before moving it, so popList can return to the enclosing segment.
        // Example: with [a, b] and index 0, pushing list c makes the size 3, so the index becomes
        // 3 and the current stack stays empty until a child is pushed.
        ElementContextStackListState state = new ElementContextStackListState(this.currentIndex);
        this.currentIndex = this.elementContextStack.size();
        return state;
    }

    public void popList(final ElementContextStackListState state) {
        this.currentIndex = state.index;
        pop();
    }

    public List<ElementContext> getCurrentContextStack() {
        // The result is a view over the live list, so it should be read before the next push or
        // pop.
        return Collections.unmodifiableList(this.elementContextStack.subList(this.currentIndex,
                this.elementContextStack.size()));
    }

    public List<ElementContext> getTotalStack() {
        return Collections.unmodifiableList(this.elementContextStack);
    }

    /**
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        if (this.currentIndex > 0) {
            builder.append("[");
        }
        int i = 0;
        for (Iterator<ElementContext> iter = this.elementContextStack.iterator(); iter.hasNext();) {
            final ElementContext next = iter.next();

            if (i > this.currentIndex) {
                builder.append("]");
            }
            builder.append(next.getName());
            if (iter.hasNext()) {
                builder.append("/");
            }
        }
        return builder.toString();
    }

    /**
     * Token returned by pushList that holds the segment start popList must restore.
     */
    public static class ElementContextStackListState {
        private final int index;

        protected ElementContextStackListState(final int index) {
            this.index = index;
        }
    }

}
