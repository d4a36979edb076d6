package com.norritec.base.support.program.types;

/**
 * A factory of objects of classes generated at run time.
 */
public interface GeneratedFactory {

    /**
     * Forgets the generated classes, so they are generated again on next use.
     */
    void intializeForRegeneration();
}
