/*
 * Serves a paged list of advert sales and a lookup of the agreement that belongs to one sale. The
 * list call narrows the query to the exhibition ids held in the user session and forces the normal
 * status. It then pages through the sale service and turns each row into a VO. Each VO is tagged
 * as a self sale or an agent sale. The agreement lookup converts the found agreement to a VO and
 * replaces its file URL with a link that goes through the configured pdfReader address.
 */
package com.melritra.erp.exhibitionArea.project.advert.controller;

import com.github.pagehelper.PageInfo;
import com.welterix.common.web.annotation.GetMapping;
import com.welterix.common.web.annotation.PostMapping;
import com.welterix.common.web.response.Resp;
import com.welterix.common.web.response.RespBulider;
import com.melritra.common.utils.StringUtil;
import com.melritra.erp.common.constant.ErpConstant;
import com.melritra.erp.controller.BaseController;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpAdvertAgreement;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpAdvertSaleExtend;
import com.melritra.erp.exhibitionArea.project.advert.service.SmerpAdvertAgreementService;
import com.melritra.erp.exhibitionArea.project.advert.service.SmerpAdvertSaleService;
import com.melritra.erp.exhibitionArea.project.advert.vo.AdvertAgreementVO;
import com.melritra.erp.exhibitionArea.project.advert.vo.AdvertSaleVO;
import com.melritra.erp.utils.ObjectUtils;
import com.melritra.erp.utils.PageInfoUtil;
import com.melritra.erp.utils.YmlConfigUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RestController;

/**
 * 广告销售详情
 *
 */
@RestController
@Api(tags = "广告销售详情")
public class SmerpAdvertSaleDetailController extends BaseController {
	@Autowired
	private SmerpAdvertSaleService advertSaleService;

	@Autowired
	private SmerpAdvertAgreementService advertAgreementService;

	@PostMapping
	@ApiOperation(value = "广告销售列表-分页", httpMethod = "POST", notes = "广告销售列表-分页")
	public Resp<PageInfo> advertSaleList(@ModelAttribute SmerpAdvertSaleExtend advertSale) {
		// The session value is a comma-separated list of ids; when it is blank no id filter is
		// set, and whatever the request bound to exhibitionIds stays in place.
		String exhibitionIds = this.getSession().getExhibitionIds();
		if(StringUtil.isNotBlank(exhibitionIds)){
			String[] split = exhibitionIds.split(",");
			List<Integer> ids = new ArrayList<>();
			for (String str : split) {
				// Every token must parse as an integer: "3,5" gives [3, 5], but an empty token
				// from "3,,5" or a padded one like " 5" makes Integer.valueOf throw
				// NumberFormatException.
				ids.add(Integer.valueOf(str));
			}
			advertSale.setExhibitionIds(ids);
		}
		//查询正常状态的数据
		advertSale.setStatus(ErpConstant.STATUS_NORMAL);
		PageInfo<SmerpAdvertSaleExtend> page = advertSaleService.selectPageByPageParam(advertSale);
		List<AdvertSaleVO> vos = new ArrayList<>();
		for (SmerpAdvertSaleExtend smerpAdvertSale : page.getList()) {
			AdvertSaleVO vo = new AdvertSaleVO();
			vo.conversion(smerpAdvertSale);
			// The sale type depends only on whether an agent id is present; a null agent id means
			// a self sale.
			if(ObjectUtils.isNull(smerpAdvertSale.getAgentId())) {
				vo.setSaleType(ErpConstant.SALE_TYPE_SELF);
			}else {
				vo.setSaleType(ErpConstant.SALE_TYPE_AGENT);
			}
			vos.add(vo);
		}
		// The original page is passed together with the converted VO list, so the response uses VO
		// rows in place of the entity rows.
		PageInfo pageInfo = PageInfoUtil.conversion(page, new PageInfo(), vos);
		return RespBulider.success(pageInfo);
	}
	
    @GetMapping
    @ApiOperation(value = "根据广告销售id查询合同", httpMethod = "GET", notes = "根据广告销售id查询合同")
	public Resp findAgreementBySaleId(@ApiParam(required = true, value = "广告销售id") Integer saleId) {
		SmerpAdvertAgreement advertAgreement = advertAgreementService.findObjectBySaleId(saleId);
		AdvertAgreementVO vo = new AdvertAgreementVO();
		// When no agreement exists for the sale, the caller gets success with an empty VO rather
		// than an error.
		if (advertAgreement == null) {
			return RespBulider.success(vo);
		}
		vo.conversion(advertAgreement);
		vo.setFileUrl(bulidFileUrl(advertAgreement.getFileUrl()));
		return RespBulider.success(vo);
	}
    
    /**
     * The configured pdfReader value is followed by "?file=" and the stored path as is; for a
     * config "R" and path "a.pdf" this gives "R?file=a.pdf", and a null path appends the text
     * "null".
     */
    private String bulidFileUrl(String fileUrl) {
    	StringBuilder sb = new StringBuilder(YmlConfigUtil.getConfigByKey("pdfReader"));
    	sb.append("?file=");
    	sb.append(fileUrl);
    	return sb.toString();
    }
}
