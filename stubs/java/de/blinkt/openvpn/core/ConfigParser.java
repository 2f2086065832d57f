/*
 * Stand-in for the OpenVPN core's config parser: reads an .ovpn text for its remote alone.
 */
package de.blinkt.openvpn.core;

import de.blinkt.openvpn.VpnProfile;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;

public class ConfigParser {
    private String remoteHost;
    private int remotePort;

    /**
     * Reads the config: blank and comment lines and inline &lt;tag&gt;...&lt;/tag&gt; blocks are
     * skipped; "remote HOST [PORT]" names the server, port 1194 when none is given.
     */
    public void parseConfig(Reader reader) throws IOException, ConfigParseError {
        BufferedReader lines = new BufferedReader(reader);
        String inlineTag = null;
        String line;
        while ((line = lines.readLine()) != null) {
            line = line.trim();
            if (inlineTag != null) {
                if (line.equals("</" + inlineTag + ">")) {
                    inlineTag = null;
                }
                continue;
            }
            if (line.isEmpty() || line.startsWith("#") || line.startsWith(";")) {
                continue;
            }
            if (line.matches("<[^/>]+>")) {
                inlineTag = line.substring(1, line.length() - 1);
                continue;
            }
            String[] words = line.split("\\s+");
            // Only the first remote is kept; the OpenVPN core's parser keeps each remote as a
            // connection.
            if (words[0].equals("remote") && remoteHost == null) {
                if (words.length < 2) {
                    throw new ConfigParseError("remote without a host");
                }
                remoteHost = words[1];
                try {
                    remotePort = words.length > 2 ? Integer.parseInt(words[2]) : 1194;
                } catch (NumberFormatException e) {
                    throw new ConfigParseError("bad remote port: " + words[2]);
                }
            }
        }
        if (inlineTag != null) {
            throw new ConfigParseError("unterminated <" + inlineTag + ">");
        }
    }

    /**
     * The profile of the config read.
     */
    public VpnProfile convertProfile() throws ConfigParseError {
        if (remoteHost == null) {
            throw new ConfigParseError("no remote in the config");
        }
        VpnProfile profile = new VpnProfile();
        profile.remoteHost = remoteHost;
        profile.remotePort = remotePort;
        return profile;
    }

    /**
     * A config that does not parse.
     */
    public static class ConfigParseError extends Exception {
        public ConfigParseError(String message) {
            super(message);
        }
    }
}
