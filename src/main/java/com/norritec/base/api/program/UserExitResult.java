package com.norritec.base.api.program;

/**
 * What a user exit of a program section asks for: go on with the section, or end it.
 */
public final class UserExitResult {

    public static final UserExitResult CONTINUE = new UserExitResult(false);

    public static final UserExitResult EXIT_SECTION = new UserExitResult(true);

    private final boolean exitSection;

    private UserExitResult(boolean exitSection) {
        this.exitSection = exitSection;
    }

    public boolean shouldExitSection() {
        return exitSection;
    }

    @Override
    public String toString() {
        return exitSection ? "UserExitResult(exit section)" : "UserExitResult(continue)";
    }
}
