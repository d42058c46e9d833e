package com.melritra.erp.dubbo.booth.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * 展位文件
 */
@Data
public class BoothSaleFileUrl implements Serializable {

    /**
     * 展位销售id
     */
    private Integer saleId;

    /**
     * 展位编号
     */
    private String booth;

    /**
     * 文件名称
     */
    private String fileName;

    /**
     * 文件地址
     */
    private String fileUrl;
}
