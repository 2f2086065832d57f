/*
 * Stand-in for the OpenVPN core's config parser: reads an .ovpn text for its remote alone.
 */
package de.blinkt.openvpn.core;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;

public class b_2 {
    private String remoteHost;
    private int remotePort;

    /**
     * Reads the config: blank and comment lines and inline &lt;tag&gt;...&lt;/tag&gt; blocks are
     * skipped; "remote HOST [PORT]" names the server, port 1194 when none is given.
     */
    public void a(Reader reader) throws IOException, a_2 {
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
            if (words[0].equals("remote") && remoteHost == null) {
                if (words.length < 2) {
                    throw new a_2("remote without a host");
                }
                remoteHost = words[1];
                try {
                    remotePort = words.length > 2 ? Integer.parseInt(words[2]) : 1194;
                } catch (NumberFormatException e) {
                    throw new a_2("bad remote port: " + words[2]);
                }
            }
        }
        if (inlineTag != null) {
            throw new a_2("unterminated <" + inlineTag + ">");
        }
    }

    /**
     * The profile of the config read.
     */
    public d.a.a.b_2 a() throws a_2 {
        if (remoteHost == null) {
            throw new a_2("no remote in the config");
        }
        d.a.a.b_2 profile = new d.a.a.b_2();
        profile.remoteHost = remoteHost;
        profile.remotePort = remotePort;
        return profile;
    }

    /**
     * A config that does not parse.
     */
    public static class a_2 extends Exception {
        public a_2(String message) {
            super(message);
        }
    }
}
