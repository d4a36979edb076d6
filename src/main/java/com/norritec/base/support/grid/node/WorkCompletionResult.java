package com.norritec.base.support.grid.node;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Whether the work owned by a node has ended, whether it all succeeded, and the errors of the work
 * that failed.
 */
public final class WorkCompletionResult {

    private final boolean complete;
    private final boolean success;
    private final List<String> errorMessages;

    public WorkCompletionResult(boolean complete, boolean success, List<String> errorMessages) {
        this.complete = complete;
        this.success = success;
        this.errorMessages = errorMessages == null ? Collections.<String>emptyList()
            : Collections.unmodifiableList(new ArrayList<String>(errorMessages));
    }

    public boolean isComplete() {
        return complete;
    }

    public boolean success() {
        return success;
    }

    public List<String> getErrorMessages() {
        return errorMessages;
    }

    @Override
    public String toString() {
        return "WorkCompletionResult[complete=" + complete + ", success=" + success + ", errors="
            + errorMessages.size() + "]";
    }
}
