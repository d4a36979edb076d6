package com.norritec.base.support.program.types.movecorr;

import com.norritec.base.api.program.md.FrameIndexedFieldMD;
import com.norritec.base.support.program.types.Frame;
import com.norritec.base.support.program.types.buffers.BufferUtils;

/**
 * Moves a field to a field as characters: the target gets the source's characters, filled up
 * with spaces or cut to its size.
 */
public class MoveCorrespondingAsRawBytesMapping implements MoveCorrespondingFieldMapping {

    private final FrameIndexedFieldMD<?> sourceMD;

    private final FrameIndexedFieldMD<?> targetMD;

    public MoveCorrespondingAsRawBytesMapping(FrameIndexedFieldMD<?> sourceMD, FrameIndexedFieldMD<?> targetMD) {
        this.sourceMD = sourceMD;
        this.targetMD = targetMD;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void move(Frame srcFrame, Frame trgtFrame) {
        BufferUtils.transferValuesWipeTarget(sourceMD.getBufferReader(srcFrame, true),
                targetMD.getBufferReader(trgtFrame, false));
    }

    @Override
    public String toString() {
        return "Move characters " + sourceMD.getName() + " to " + targetMD.getName();
    }
}
