package com.norritec.base.api.service;

/**
 * One entry of a list in a service script: a data element with its own action flag.
 */
public class RowItem extends DataElement {
}
