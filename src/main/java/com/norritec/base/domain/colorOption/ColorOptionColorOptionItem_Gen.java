/*
 * Implements the color option item list on top of AbstractEntityList, backed by the owner's set.
 * Adding from a DTO builds the child id from the owner's id and a sequence, sets it on the DTO,
 * creates the entity, and adds it through safeAdd. Removal goes through safeRemove, and removal by
 * id first resolves the entity from that id. New DTOs come from the current session.
 */
package com.norritec.base.domain.colorOption;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.util.Set;

public class ColorOptionColorOptionItem_Gen
  extends AbstractEntityList<ColorOptionItem>
  implements ColorOptionColorOptionItem {
 // Constructor
 public ColorOptionColorOptionItem_Gen(BusinessEntity owner, Set<ColorOptionItem> theSet) {
  super(owner, theSet);
 }

 public ColorOption getOwner() {
  return (ColorOption)super.getAbstractOwner();
 }
  
 public ColorOptionItem add(ColorOptionItem_DTO childDTO, java.math.BigInteger sequence) {
  // Make a Child object
  ColorOptionItem_Id childId = new ColorOptionItem_Id(getOwner().getId(), sequence);
  childDTO.setId(childId);
  ColorOptionItem child = childDTO.newEntity(); 
  add(child);
  return child;
 }
 
 public ColorOptionItem add(DataTransferObject dto) { 
  ColorOptionItem_DTO childDTO = (ColorOptionItem_DTO)dto;
  ColorOptionItem_Id passedChildId = childDTO.getId();
  // A DTO without an id passes a null sequence to the builder above.
  return add((ColorOptionItem_DTO)dto, passedChildId == null ? null : passedChildId.getSequence());   
 } 
    
 public boolean add(ColorOptionItem child) {
  return safeAdd(child); 
 }
  
 public boolean remove(ColorOptionItem child) {
  return safeRemove(child); 
 }
  
 public boolean remove(ColorOptionItem_Id childId) {
  return remove(childId.getEntity());
 }
  
 public boolean remove(EntityId anId) {
  return remove((ColorOptionItem)anId.getEntity()); 
 }
 
 public com.norritec.base.domain.colorOption.ColorOptionItem_DTO newChildDTO() {
  return (com.norritec.base.domain.colorOption.ColorOptionItem_DTO)SessionHolder.getSession().createDTO(ColorOptionItem.class);
 }
}
