/*
 * Serves the type and host settings from the host resource bundle, loaded once with the singleton;
 * every HostEntity reads that shared bundle on each call.
 */
package com.commonlib.manager;

import java.util.ResourceBundle;

/** The host, set in the settings file host.properties. */
public class HostManager {

    private static final HostManager INSTANCE = new HostManager();

    /**
     * getBundle throws MissingResourceException when no host bundle exists, failing this class's
     * initialisation.
     */
    private final ResourceBundle settings = ResourceBundle.getBundle("host");

    public static HostManager getInstance() {
        return INSTANCE;
    }

    public HostEntity getHostEntity() {
        return new HostEntity();
    }

    public class HostEntity {

        public String getType() {
            return settings.getString("type");
        }

        public String getHost() {
            return settings.getString("host");
        }
    }
}
