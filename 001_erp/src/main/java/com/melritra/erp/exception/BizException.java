/*
 * Checked exception that carries a message string and no cause.
 */
package com.melritra.erp.exception;

public class BizException extends Exception {
    public BizException(String message) {
        super(message);
    }
}
