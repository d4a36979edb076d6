package com.norritec.xai.stagingtable;

/**
 * The control record of an upload run is not in CI_XML_STG_CTL.
 */
public class ControlStagingTableRecNotFoundException extends Exception {

	private static final long serialVersionUID = 1L;

	public ControlStagingTableRecNotFoundException() {
		super("Control staging table record not found");
	}
}
