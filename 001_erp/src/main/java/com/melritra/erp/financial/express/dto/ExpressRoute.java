package com.melritra.erp.financial.express.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * One step of a waybill's route as the courier reports it (time, place, what happened).
 */
@Data
public class ExpressRoute implements Serializable {

    /**
     * With the UID fixed, older serialized routes still load after fields are added, and the new
     * fields read as null.
     */
    private static final long serialVersionUID = 1L;

    private String acceptTime;

    private String acceptAddress;

    private String remark;

    private String opcode;
}
