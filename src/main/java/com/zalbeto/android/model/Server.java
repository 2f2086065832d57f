package com.zalbeto.android.model;

/**
 * One VPN server of the downloaded list.
 */
public class Server {
    private final String name;
    private final String countryCode;
    private final String countryName;
    private final String config;

    /**
     * Immutable: the four values are set once here and never checked, so any may be null.
     */
    public Server(String name, String countryCode, String countryName, String config) {
        this.name = name;
        this.countryCode = countryCode;
        this.countryName = countryName;
        this.config = config;
    }

    /**
     * The server's OpenVPN configuration, base64 encoded.
     */
    public String getConfig() {
        return config;
    }

    /**
     * The server's name.
     */
    public String getName() {
        return name;
    }

    /**
     * In the case it was stored with; the flag lookup lowercases it.
     */
    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryName() {
        return countryName;
    }
}
