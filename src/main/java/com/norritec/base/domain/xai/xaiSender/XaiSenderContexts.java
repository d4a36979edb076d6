package com.norritec.base.domain.xai.xaiSender;

import com.norritec.base.api.SimpleEntityList;

import java.math.BigInteger;

/** Interface: XaiSenderContexts */
public interface XaiSenderContexts extends SimpleEntityList<SenderContext> {

   /**
    * The sender whose contexts this list holds. Contexts added through it are keyed by this
    * sender's id.
    */
   public XaiSender getOwner();

   /**
    * Create a DTO for a new child, but don't add it to the set.
    * @return A new, empty DTO for a new SenderContext
    */
   public SenderContext_DTO newChildDTO();

   /**
    * Create a new SenderContext from the DTO, add it to the set, and
    * return it.
    *
    * @param childDTO the DTO for a new SenderContext
    */
   public SenderContext add(SenderContext_DTO childDTO, BigInteger sequence);

   /**
    * Add a existing SenderContext to the set.
    *
    * @param aSenderContext the SenderContext
    */
   public boolean add(SenderContext aSenderContext);

   public boolean remove(SenderContext aSenderContext);

   /**
    * Removal by key finds the entity from the key first.
    */
   public boolean remove(SenderContext_Id aKey);

}
