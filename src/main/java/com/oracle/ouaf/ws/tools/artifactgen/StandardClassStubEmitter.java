package com.oracle.ouaf.ws.tools.artifactgen;

/**
 * Emits the endpoint class of a standard inbound web service: a SOAP 1.1 provider in the soap11
 * package that hands each message to the SOAP11Service runtime.
 */
public class StandardClassStubEmitter extends ClassStubEmitter {

    private static final String CLASS_DIRECTORY = "com/oracle/ouaf/ws/soap11/";

    private static final String TEMPLATE = "com/oracle/ouaf/ws/tools/artifactgen/StandardClassStub.vm";

    public StandardClassStubEmitter(String outDirectory) {
        super(outDirectory, CLASS_DIRECTORY, TEMPLATE);
    }
}
