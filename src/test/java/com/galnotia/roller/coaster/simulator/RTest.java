package com.galnotia.roller.coaster.simulator;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RTest {
    /**
     * Runs aapt with the given arguments and returns everything it prints to standard output as
     * one string.
     */
    static String dump(String what) throws Exception {
        return new String(Runtime.getRuntime().exec("aapt dump " + what).getInputStream().readAllBytes());
    }

    @Test
    public void everyIdNamesItsResource() throws Exception {
        String resources = dump("resources target/app.ap_");
        for (var type : R.class.getClasses())
            for (var id : type.getFields())
                if (type != R.styleable.class)
                    assertTrue(id.getName(), resources.contains(String.format(" 0x%x %s:%s/%s:", id.getInt(null), R.class.getPackageName(), type.getSimpleName(), id.getName())));
    }

    @Test
    public void manifestPointsAtIds() throws Exception {
        String manifest = dump("xmltree target/app.ap_ AndroidManifest.xml");
        // (?s) lets .* span newlines, so the five references must appear in this order, each in
        // lowercase unpadded hex.
        assertTrue(manifest, manifest.matches(String.format("(?s).*theme\\S*@0x%x\n.*label\\S*@0x%x\n.*icon\\S*@0x%x\n.*banner\\S*@0x%x\n.*gms.version.*value\\S*@0x%x\n.*",
                R.style.UnityThemeSelector, R.string.app_name, R.drawable.app_icon, R.drawable.app_banner, R.integer.google_play_services_version)));
    }
}
