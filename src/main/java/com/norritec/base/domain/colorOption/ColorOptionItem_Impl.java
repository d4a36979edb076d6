/*
 * Concrete entity class adding only a no-argument constructor to ColorOptionItem_Gen.
 */
package com.norritec.base.domain.colorOption;

public class ColorOptionItem_Impl extends ColorOptionItem_Gen
{
    //Default constructor.
    public ColorOptionItem_Impl(){
        super();
    }

}
