package com.norritec.base.api.program.md;

/**
 * Options and the current nesting level of a description of metadata or values being built: the
 * indent of the current level, and whether values and characters are always shown, even when they
 * have to be worked out for it.
 */
public final class InstanceToStringContext {

    private final int indent;

    private final boolean alwaysIncludeValue;

    private final boolean alwaysIncludeBytes;

    public InstanceToStringContext() {
        this(0, false, false);
    }

    public InstanceToStringContext(int indent, boolean alwaysIncludeValue, boolean alwaysIncludeBytes) {
        this.indent = indent;
        this.alwaysIncludeValue = alwaysIncludeValue;
        this.alwaysIncludeBytes = alwaysIncludeBytes;
    }

    public int getIndent() {
        return indent;
    }

    /**
     * A context like this one, one level deeper.
     */
    public InstanceToStringContext incrementIndent() {
        return new InstanceToStringContext(indent + 1, alwaysIncludeValue, alwaysIncludeBytes);
    }

    public boolean isAlwaysIncludeValue() {
        return alwaysIncludeValue;
    }

    public boolean isAlwaysIncludeBytes() {
        return alwaysIncludeBytes;
    }
}
