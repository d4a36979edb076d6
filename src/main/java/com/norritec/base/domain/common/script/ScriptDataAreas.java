/*
 * Declares the child-list operations for the data areas of one Script: DTO creation, adding under
 * a data area name, and removal by entity or id.
 */
package com.norritec.base.domain.common.script;

import com.norritec.base.api.SimpleEntityList;

/**
 * The ScriptDataArea children of one Script.
 */
public interface ScriptDataAreas extends SimpleEntityList<ScriptDataArea> {

	Script getOwner();

	ScriptDataArea_DTO newChildDTO();

	ScriptDataArea add(ScriptDataArea_DTO dto, String dataAreaName);

	boolean add(ScriptDataArea entity);

	boolean remove(ScriptDataArea entity);

	boolean remove(ScriptDataArea_Id anId);
}
