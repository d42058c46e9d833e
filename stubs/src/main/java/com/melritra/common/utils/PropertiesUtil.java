// Stand-in for the maker's shared library (com.melritra.common), written for this project; see the README.
package com.melritra.common.utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * Reads UTF-8 properties files from the class path.
 */
public final class PropertiesUtil {

    /** The texts of the answer codes. */
    public static final String MESSAGES = "properties/message.properties";

    private PropertiesUtil() {
    }

    public static String getMessage(String code) {
        return getPropertiesValue(MESSAGES, code);
    }

    public static String getPropertiesValue(String file, String key) {
        Properties properties = new Properties();
        try (InputStream in = PropertiesUtil.class.getClassLoader().getResourceAsStream(file)) {
            if (in == null) {
                return null;
            }
            properties.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + file, e);
        }
        return properties.getProperty(key);
    }
}
