package com.norritec.base.support.program.types.movecorr;

import com.norritec.base.support.program.types.Frame;

/**
 * Moves one field of a source record to the field of the same name in a target record.
 */
public interface MoveCorrespondingFieldMapping {

    /**
     * Moves the source field's value in the source frame to the target field in the target frame.
     */
    void move(Frame srcFrame, Frame trgtFrame);
}
