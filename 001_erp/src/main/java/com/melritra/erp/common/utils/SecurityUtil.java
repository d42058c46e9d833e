package com.melritra.erp.common.utils;

/**
 * Named by an import of ExhibitorSearchController; the code calls no member of it.
 */
public final class SecurityUtil {

    /**
     * Private, so the class cannot be created; it has no members.
     */
    private SecurityUtil() {
    }
}
