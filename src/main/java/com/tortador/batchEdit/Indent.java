package com.tortador.batchEdit;

/**
 * Indentation of the menu's settings list; each level adds two spaces.
 */
public class Indent {
    private static final String STEP = "  ";

    private int level = 0;

    public void increment() {
        level++;
    }

    /**
     * Never goes below the first level.
     */
    public void decrement() {
        if (level > 0) {
            level--;
        }
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < level; i++) {
            sb.append(STEP);
        }
        return sb.toString();
    }
}
