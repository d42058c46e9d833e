/*
 * Manages online-bookable service items and their dated price entries through two remote services.
 * The paged listing converts each item to a ServiceListVO and then queries that item's prices
 * separately, attaching them as ServiceListPriceVOs with short-format dates. Create and update
 * take the item with its nested price list as a JSON body, run the BaseController helpers on the
 * item and on each price, and hand both to the item service in a single call. The remaining
 * endpoints delete an item, fetch one item, and toggle its enable flag.
 */
package com.melritra.erp.exhibitionArea.exhibitorService.controller;

import com.alibaba.dubbo.config.annotation.Reference;
import com.github.pagehelper.PageInfo;
import com.welterix.common.annotation.ExculdeSecurity;
import com.welterix.common.web.annotation.PostMapping;
import com.welterix.common.web.response.Resp;
import com.welterix.common.web.response.RespBulider;
import com.melritra.common.utils.ArrayUtil;
import com.melritra.common.utils.DateUtil;
import com.melritra.erp.common.UserSession;
import com.melritra.erp.controller.BaseController;
import com.melritra.erp.exhibitionArea.exhibitorService.vo.ServiceListPriceVO;
import com.melritra.erp.exhibitionArea.exhibitorService.vo.ServiceListVO;
import com.melritra.erp.utils.PageInfoUtil;
import com.melritra.exhibitor.bean.reservation.SmebServiceList;
import com.melritra.exhibitor.bean.reservation.SmebServiceListPrice;
import com.melritra.exhibitor.export.SmebServiceListPriceServiceExport;
import com.melritra.exhibitor.export.SmebServiceListServiceExport;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;

import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 展商服务列表明细 前端控制器
 *
 */
@RestController
@Api(tags = "线上预订服务明细")
public class SmebServiceListController extends BaseController {

    @Reference
    private SmebServiceListServiceExport smebServiceListServiceExport;

    @Reference
    private SmebServiceListPriceServiceExport smebServiceListPriceServiceExport;

    @PostMapping
    @ApiOperation(value="分页集合", httpMethod = "POST", notes = "分页集合")
    public Resp<PageInfo> serviceKindList(@ModelAttribute SmebServiceList smebServiceList) {
        PageInfo<SmebServiceList> page = smebServiceListServiceExport.findItemByPage(smebServiceList);

        List<ServiceListVO> vos = new ArrayList<>();
        for (SmebServiceList info : page.getList()) {
            ServiceListVO vo = new ServiceListVO();
            vo.conversion(info);

            // 价格
            List<ServiceListPriceVO> serviceListPriceVOS = installSLPriceVO(info);
            vo.setPriceList(serviceListPriceVOS);
            vos.add(vo);
        }

        PageInfo pageInfo = PageInfoUtil.conversion(page,new PageInfo(),vos);
        return RespBulider.success(pageInfo);
    }

    /**
     * Builds the price view list for one item in the order the price service returns, giving an
     * empty list when the service returns none.
     */
    private List<ServiceListPriceVO> installSLPriceVO(SmebServiceList info) {
        List<ServiceListPriceVO> serviceListPriceVOs = new ArrayList<>();
        List<SmebServiceListPrice> smebServiceListPrices = smebServiceListPriceServiceExport.listBySLId(info.getId());
        for (SmebServiceListPrice smebServiceListPrice : smebServiceListPrices){
            ServiceListPriceVO serviceListPriceVO = new ServiceListPriceVO();
            // Start and end times are formatted through DateUtil.toDateShort, while both prices
            // are copied unchanged.
            serviceListPriceVO.setStartTime(DateUtil.toDateShort(smebServiceListPrice.getStartTime()));
            serviceListPriceVO.setEndTime(DateUtil.toDateShort(smebServiceListPrice.getEndTime()));
            serviceListPriceVO.setLeasePrice(smebServiceListPrice.getLeasePrice());
            serviceListPriceVO.setOriginalPrice(smebServiceListPrice.getOriginalPrice());
            serviceListPriceVOs.add(serviceListPriceVO);
        }
        return serviceListPriceVOs;
    }

    @PostMapping
    @ApiOperation(value="新增服务明细", httpMethod = "POST", notes = "新增服务种类明细")
    public Resp create(@RequestBody SmebServiceList smebServiceList){
        String name = smebServiceList.getName();
        // The item and every price go through supplementBasic with the same session.
        supplementBasic(smebServiceList);
        UserSession session = getSession();
        List<SmebServiceListPrice> priceList = smebServiceList.getPriceList();
        // The unbraced if guards the whole for loop; a null or empty price list skips stamping but
        // is still passed to save.
        if (ArrayUtil.isNotEmpty(priceList))
        for (SmebServiceListPrice smebServiceListPrice : priceList) {
            supplementBasic(smebServiceListPrice,session);
        }

        boolean b = smebServiceListServiceExport.save(smebServiceList,priceList);
        return b ? RespBulider.success(): RespBulider.failure();
    }

    @PostMapping
    @ApiOperation(value="更新服务明细", httpMethod = "POST", notes = "更新服务明细")
    public Resp update(@RequestBody SmebServiceList smebServiceList){
        Integer id = smebServiceList.getId();

        if (id == null){
            return RespBulider.badParameter();
        }
        // The item gets supplementLastUpdate, while each nested price goes through
        // supplementBasic.
        supplementLastUpdate(smebServiceList);

        List<SmebServiceListPrice> list = new ArrayList<>();
        UserSession session = this.getSession();
        List<SmebServiceListPrice> priceList = smebServiceList.getPriceList();
        if (ArrayUtil.isNotEmpty(priceList))
            for (SmebServiceListPrice smebServiceListPrice : priceList) {
                supplementBasic(smebServiceListPrice,session);
            }
        boolean b = smebServiceListServiceExport.update(smebServiceList,priceList);
        return b ? RespBulider.success(): RespBulider.failure();
    }

    @PostMapping
    @ApiOperation(value="删除服务明细", httpMethod = "POST", notes = "删除服务明细")
    public Resp delete(Integer id){
        if (id == null){
            return RespBulider.badParameter();
        }
        boolean b = smebServiceListServiceExport.delete(id);
        return b ? RespBulider.success(): RespBulider.failure();
    }

    @ExculdeSecurity
    @PostMapping
    @ApiOperation(value="查询服务明细", httpMethod = "POST", notes = "查询服务明细")
    public Resp findById(Integer id){
        if (id == null){
            return RespBulider.badParameter();
        }
        SmebServiceList smebServiceList = smebServiceListServiceExport.findById(id);

        ServiceListVO vo = new ServiceListVO();
        // Only the item itself is converted; unlike the paged listing, no price list is attached
        // here.
        vo.conversion(smebServiceList);


        return RespBulider.success(vo);
    }

    @PostMapping
    @ApiOperation(value="设置服务明细上下架", httpMethod = "POST", notes = "设置服务明细上下架")
    public Resp updateEnableStatus(Integer id,Integer enable){
        if (id == null || enable == null){
            return RespBulider.badParameter();
        }
        // Loads the stored item so the update sends its current fields, with only enable and the
        // last-update stamp changed.
        SmebServiceList smebServiceList = smebServiceListServiceExport.findById(id);
        smebServiceList.setEnable(enable);
        supplementLastUpdate(smebServiceList);
        // Uses the single-argument update, so no price list is passed along, and the endpoint
        // answers success without checking the result.
        smebServiceListServiceExport.update(smebServiceList);
        return RespBulider.success();
    }
}
