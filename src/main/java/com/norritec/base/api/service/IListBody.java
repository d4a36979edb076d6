/*
 * List body that carries a string action flag alongside its attributes.
 */
package com.norritec.base.api.service;

public interface IListBody extends IAbstractBody {

    void setActionFlag(String value);

    String getActionFlag();

}
