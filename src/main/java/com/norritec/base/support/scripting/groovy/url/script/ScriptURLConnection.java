/*
 * Serves generated Groovy source through a URL connection. The URL's file part selects a script
 * record, and the first step flagged as a Groovy library interface is located. The result is an
 * interface named after the script id, placed in a package taken from the lowercased customization
 * owner, extending GroovyLibraryScript, with that step's edit data as its body. No resources are
 * opened; the source is built each time a stream is requested.
 */
package com.norritec.base.support.scripting.groovy.url.script;

import com.norritec.base.api.serviceScript.GroovyLibraryScript;
import com.norritec.base.domain.common.script.Script;
import com.norritec.base.domain.common.script.ScriptStep;
import com.norritec.base.support.scripting.groovy.GroovyScripting;
import com.norritec.base.support.scripting.groovy.ScriptLibraryLoader;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;

public class ScriptURLConnection extends URLConnection
{

    public ScriptURLConnection (URL u)
    {
        super (u);
    }

    /**
     * Nothing is opened here, so callers need not call connect before getInputStream.
     */
    @Override
    public void connect() throws IOException
    {
        
    }
    
    /**
     * Turn the given groovy library class stored in a script record into
     * a groovy interface.
     */
    @Override
    public InputStream getInputStream() throws IOException
    {
        // The URL's file part (path plus any query) is the lookup key for the script record.
        String filename = this.getURL().getFile();
        Script script = ScriptLibraryLoader.getScript(filename);
        
        ScriptStep interfaceStep = null;
        // Only the first matching step is used; later interface steps are ignored.
        for (ScriptStep each : script.getSteps())
        {
        	if (each.getStepType().isGroovyLibraryInterface())
        	{
        		interfaceStep = each;
        		break;
        	}
        }
        
        StringBuilder importStringBuilder = new StringBuilder(); 
        GroovyScripting.addImportsSource(script,importStringBuilder);

        // An owner value of " Core " is trimmed and lowercased, giving "package core;".
        String packageName = script.getCustomizationOwner().trimmedValue().toLowerCase();
        String packageString = "package "+packageName+"; \n\n";
        StringBuilder sourceBuilder = new StringBuilder (packageString);
        sourceBuilder.append(importStringBuilder.toString());
        sourceBuilder.append("\n");
        sourceBuilder.append("interface ");
        sourceBuilder.append(script.getId().getTrimmedValue());
        sourceBuilder.append("\n" +
        		"        extends ");
        sourceBuilder.append(GroovyLibraryScript.class.getName());
        sourceBuilder.append("{\n");
        // Without an interface step the interface is emitted with an empty body.
        if (interfaceStep != null)
        	sourceBuilder.append(interfaceStep.getEditDataArea());
        sourceBuilder.append("\n}\n");
        
        return new ByteArrayInputStream(sourceBuilder.toString().getBytes(StandardCharsets.UTF_8));
    }

}
