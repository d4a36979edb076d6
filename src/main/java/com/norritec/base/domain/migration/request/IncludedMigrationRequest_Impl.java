/*
 * Marks the entity as a child that cannot be customised and adds no members;
 * IncludedMigrationRequest_Per builds on it.
 */
package com.norritec.base.domain.migration.request;

import com.norritec.base.api.NonCustomizableChildEntity;

public class IncludedMigrationRequest_Impl extends IncludedMigrationRequest_Gen implements NonCustomizableChildEntity {
}
