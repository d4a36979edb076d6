package com.oracle.ouaf.ws.hc.spmlv2.generator;

import com.oracle.ouaf.ws.tools.artifactgen.ClassStubEmitter;

/**
 * Emits the endpoint class of the SPMLv2 service: a SOAP 1.1 provider in the spmlv2 package that
 * hands each message to the SpmlProcessor.
 */
public class SpmlClassStubEmitter extends ClassStubEmitter {

    private static final String CLASS_DIRECTORY = "com/oracle/ouaf/ws/hc/spmlv2/";

    private static final String TEMPLATE = "com/oracle/ouaf/ws/hc/spmlv2/generator/SpmlClassStub.vm";

    public SpmlClassStubEmitter(String outDirectory) {
        super(outDirectory, CLASS_DIRECTORY, TEMPLATE);
    }
}
