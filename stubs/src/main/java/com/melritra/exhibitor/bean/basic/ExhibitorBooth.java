// Stand-in for the exhibitor self-service system's Dubbo interface/bean, written for this project; see the README.
package com.melritra.exhibitor.bean.basic;

import lombok.Data;

import java.io.Serializable;

/**
 * Booth change of an ERP booth sale handed to the self-service system.
 */
@Data
public class ExhibitorBooth implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer exhibitorBaseinfoId;
    private Integer number;
    private String boothId;
    private String oldBoothNo;
    private String boothNo;
    private String boothArea;
    private Integer boothType;
    private Integer status;
}
