// Stand-in for the maker's shared library (com.melritra.common), written for this project; see the README.
package com.melritra.common.utils;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.springframework.util.DigestUtils;

public final class Md5Util {

    private Md5Util() {
    }

    /** The MD5 digest of the UTF-8 text, as 32 lower-case hex digits. */
    public static String md5(String text) {
        return text == null ? null : DigestUtils.md5DigestAsHex(text.getBytes(StandardCharsets.UTF_8));
    }

    /** A new unique id: the MD5 of a random UUID. */
    public static String getMd5UUID() {
        return md5(UUID.randomUUID().toString());
    }
}
