/*
 * Checks that AppZoneValidator reports only the visibility script named by a zone's
 * VISIBILITYSCRIPT parameter. The zone is a dynamic proxy whose every method answers the string
 * "zoneType", so the test needs no real zone row.
 */
package com.norritec.base.web.appUrlZone.zoneParameterValidation;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.norritec.base.api.SimpleKeyedBusinessEntity;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * The references an app URL zone's parameters make.
 */
class AppZoneValidatorTest {

    @Test
    void onlyTheVisibilityScriptOfTheParametersIsReferenced() {
        SimpleKeyedBusinessEntity<?> zone = (SimpleKeyedBusinessEntity<?>) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] { SimpleKeyedBusinessEntity.class },
                (proxy, method, args) -> "zoneType");

        // Of the two mnemonics in the value, ss names the script and is the only one reported,
        // under its mnemonic name; map=CM-DETAIL gives no reference.
        Map<String, List<String>> references = new AppZoneValidator().getReferences(
                Map.of("VISIBILITYSCRIPT", "ss=CM-VISIBLE map=CM-DETAIL"), zone);

        assertEquals(Map.of("ss", List.of("CM-VISIBLE")), references);
    }
}
