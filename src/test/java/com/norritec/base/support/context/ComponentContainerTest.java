/*
 * Registers a page maintenance with "ADD" as its default for add. It then registers the first
 * extension for the same service, whose new defaults map a key to that same value. The container
 * is expected to refuse that extension with a LoggedException.
 */
package com.norritec.base.support.context;

import static org.junit.jupiter.api.Assertions.assertThrows;

import com.norritec.shared.common.LoggedException;
import com.norritec.shared.environ.MaintenanceExtensionDefinition;
import com.norritec.shared.environ.PageMaintenanceDefinition;

import java.util.Collections;

import org.junit.jupiter.api.Test;

/**
 * Maintenance extensions registered on the container.
 */
class ComponentContainerTest {

    @Test
    void theFirstExtensionOfAServiceMayNotRepeatTheMaintenanceDefaultForAdd() {
        ComponentContainer container = new ComponentContainer();
        PageMaintenanceDefinition maintenance = new PageMaintenanceDefinition();
        maintenance.setService("CMORDERP");
        maintenance.setClassName("com.example.OrderMaintenance");
        maintenance.setDefaultValues(Collections.<String, String>emptyMap());
        maintenance.setDefaultForAdd("ADD");
        container.registerService(maintenance);

        MaintenanceExtensionDefinition extension = new MaintenanceExtensionDefinition();
        extension.setServiceName("CMORDERP");
        extension.setExtensionClassName("com.example.OrderMaintenanceExtension");
        extension.setNewDefaults(Collections.singletonMap("addOrder", "ADD"));
        assertThrows(LoggedException.class, () -> container.registerMaintenanceExtension(extension));
    }
}
