package com.melritra.erp.dubbo.booth.service;

import com.melritra.erp.dubbo.booth.dto.BoothSaleDTO;
import com.melritra.erp.dubbo.booth.dto.BoothSaleFileUrl;

import java.util.List;

/**
 * Remote booth-sale lookups keyed by booth number or exhibitor id; Boolean results are boxed, so
 * callers should treat a null return as distinct from false.
 */
public interface BoothSaleDubboService {
    /**
     * 根据展位号查询展位信息
     */
    BoothSaleDTO findByBoothNo(String boothNo);

    /**
     * 根据展商id查询展位文件
     * @param exhibitorId
     * @return
     */
    List<BoothSaleFileUrl> getFileByExhibitorId(Integer exhibitorId);

    /**
     * 根据展位号查询是否存在
     * @param boothNo
     * @return
     */
    Boolean existsByBoothNo(String boothNo);

    /**
     * 获取开户信息记录的展会名称
     *
     * @param companyName
     * @return
     */
    List<String> getAgreementExhibitNameList(String companyName);

    /**
     * 根据协议展会名称判断是否存在
     * @param companyName
     * @return
     */
    Boolean existsByAgreementExhibitName(String companyName);

    /**
     * 根据展位号更新开户状态
     * @param boothNo
     * @return
     */
    Boolean updateOpenAccountByBoothNo(String boothNo);
}
