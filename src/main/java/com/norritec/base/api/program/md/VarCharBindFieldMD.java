package com.norritec.base.api.program.md;

import com.norritec.base.support.program.types.movecorr.CorrespondingMoverImpl;
import com.norritec.base.support.program.types.movecorr.MoveCorrespondingFieldMapping;

import javax.annotation.concurrent.Immutable;

/**
 * The metadata of a SQL varchar host variable: a length followed by the text. Fields moved into
 * it by corresponding names are moved as characters.
 */
@Immutable
public abstract class VarCharBindFieldMD extends FrameIndexedFieldMD<FieldMetaData.BaseMD> {

    protected VarCharBindFieldMD(FieldMetaData.BaseMD baseMD, IndexedMD indexMD) {
        super(baseMD, indexMD);
    }

    @Override
    public MoveCorrespondingFieldMapping createMoverMappingFrom(FieldMetaData<?> srcFieldMD,
            CorrespondingMoverImpl.MoverFieldContext context) {
        return srcFieldMD.createMoverMappingToVarCharBinding(this, context);
    }
}
