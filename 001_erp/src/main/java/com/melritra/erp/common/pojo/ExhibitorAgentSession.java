package com.melritra.erp.common.pojo;

import lombok.Data;

import java.io.Serializable;

/**
 * Kept in Redis under the exhibitor search ticket: the mobile number that passed the SMS check.
 */
@Data
public class ExhibitorAgentSession implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Only the verified mobile is kept; nothing else here identifies the visitor.
     */
    private String mobile;
}
