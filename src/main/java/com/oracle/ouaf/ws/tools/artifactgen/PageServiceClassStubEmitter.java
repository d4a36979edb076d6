package com.oracle.ouaf.ws.tools.artifactgen;

/**
 * Emits the endpoint class of an inbound page service: a SOAP 1.1 provider in the pageservice
 * package that hands each message to the CisG3Service runtime.
 */
public class PageServiceClassStubEmitter extends ClassStubEmitter {

    private static final String CLASS_DIRECTORY = "com/oracle/ouaf/ws/pageservice/";

    private static final String TEMPLATE = "com/oracle/ouaf/ws/tools/artifactgen/PageServiceClassStub.vm";

    public PageServiceClassStubEmitter(String outDirectory) {
        super(outDirectory, CLASS_DIRECTORY, TEMPLATE);
    }
}
