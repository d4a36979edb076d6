package com.norritec.base.domain.database.table;

/**
 * Declares no members and inherits all its behaviour from TableAdditionalAttribute_Gen.
 */
public class TableAdditionalAttribute_Impl extends TableAdditionalAttribute_Gen {
}
