/*
 * Declares the child list of a color option's items: its owning color option, a new item DTO, and
 * adding or removing items by entity, id, or DTO with a sequence.
 */
package com.norritec.base.domain.colorOption;

import com.norritec.base.api.SimpleEntityList;

public interface ColorOptionColorOptionItem
  extends SimpleEntityList<ColorOptionItem> {
 ColorOption getOwner();
 
 com.norritec.base.domain.colorOption.ColorOptionItem_DTO newChildDTO();
 
 ColorOptionItem add(ColorOptionItem_DTO dto, java.math.BigInteger sequence);
 boolean add(ColorOptionItem entity);
 boolean remove(ColorOptionItem entity);
 boolean remove(ColorOptionItem_Id anId);
}
