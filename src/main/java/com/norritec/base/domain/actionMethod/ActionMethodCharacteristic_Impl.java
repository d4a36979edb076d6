package com.norritec.base.domain.actionMethod;

/**
 * Business component implementation class for ActionMethodCharacteristic entity.
 */
public class ActionMethodCharacteristic_Impl extends ActionMethodCharacteristic_Gen {

}
