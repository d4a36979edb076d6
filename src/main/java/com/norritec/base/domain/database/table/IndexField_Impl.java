package com.norritec.base.domain.database.table;

import com.norritec.base.api.NonCustomizableChildEntity;

/**
 * Implementation of a field of an Index.
 */
public class IndexField_Impl
        extends
            IndexField_Gen

           implements
            NonCustomizableChildEntity {

}
