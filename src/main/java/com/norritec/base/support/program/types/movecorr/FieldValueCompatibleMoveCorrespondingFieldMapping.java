/*
 * A move-corresponding step that copies one field's stored value from the source frame into the
 * target field's slot in the target frame.
 */
package com.norritec.base.support.program.types.movecorr;

import com.norritec.base.api.program.md.FrameIndexedFieldMD;
import com.norritec.base.support.program.types.Frame;

/**
 * Moves a field to a field whose values have the same form: the value itself is moved.
 */
public class FieldValueCompatibleMoveCorrespondingFieldMapping implements MoveCorrespondingFieldMapping {

    private final FrameIndexedFieldMD<?> sourceMD;

    private final FrameIndexedFieldMD<?> targetMD;

    public FieldValueCompatibleMoveCorrespondingFieldMapping(FrameIndexedFieldMD<?> sourceMD, FrameIndexedFieldMD<?> targetMD) {
        this.sourceMD = sourceMD;
        this.targetMD = targetMD;
    }

    @Override
    public void move(Frame srcFrame, Frame trgtFrame) {
        // The value object is set as read, with no conversion, so both metadata must share one
        // value form.
        trgtFrame.setValue(targetMD, srcFrame.getValue(sourceMD));
    }

    @Override
    public String toString() {
        return "Move value " + sourceMD.getName() + " to " + targetMD.getName();
    }
}
