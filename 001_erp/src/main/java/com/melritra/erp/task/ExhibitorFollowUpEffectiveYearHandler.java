/*
 * Scheduled job that releases exhibitors of aging type 2 unless they still have a booth sale
 * waiting for payment under their current follow-up. Each candidate with a non-blank follow-up id
 * is checked one by one. Those with no such sale are collected and handled like the date-based
 * release: their booth, advert and meeting sales in SUBMIT_AGREEMENT_AUDIT_SCUESS state are
 * batch-cancelled and their follow-up information is updated. Every call runs under a system
 * session with an empty name and a null user id.
 */
package com.melritra.erp.task;

import com.welterix.common.job.core.biz.model.ReturnT;
import com.welterix.common.job.core.handler.IJobHandler;
import com.welterix.common.job.core.handler.annotation.JobHandler;
import com.melritra.erp.common.UserSession;
import com.melritra.erp.common.enums.ErpApiEnum;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorBaseinfo;
import com.melritra.erp.exhibitionArea.exhibitor.service.SmdmExhibitorBaseInfoService;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpAdvertSale;
import com.melritra.erp.exhibitionArea.project.advert.service.SmerpAdvertSaleService;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpBoothSale;
import com.melritra.erp.exhibitionArea.project.booth.service.SmerpBoothSaleService;
import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpMeetingSale;
import com.melritra.erp.exhibitionArea.project.meeting.service.SmerpMeetingSaleService;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

/**
 * @description: 跟进自然年到期释放
 */
@Component
@JobHandler("exhibitorFollowUpEffectiveYearHandler")
public class ExhibitorFollowUpEffectiveYearHandler extends IJobHandler {

	protected Logger logger = LogManager.getLogger();

	@Autowired
	private SmdmExhibitorBaseInfoService exhibitorBaseInfoService;

	@Autowired
	private SmerpBoothSaleService boothSaleService;

	@Autowired
	private SmerpMeetingSaleService meetingSaleService;

	@Autowired
	private SmerpAdvertSaleService advertSaleService;

	@Override
	public ReturnT<String> execute(String param) throws Exception {
		List<SmdmExhibitorBaseinfo> overdueExhibitors = exhibitorBaseInfoService.selectByAgingType(2);
		// Collects only the exhibitors that pass the per-exhibitor check below; all later steps
		// use this list instead of the fetched one.
		List<SmdmExhibitorBaseinfo> releaseExhibitors = new ArrayList<>();
		// This check covers only the fetched list; if every candidate is skipped or kept, the
		// cancel and update calls below still run with empty lists.
		if (CollectionUtils.isEmpty(overdueExhibitors)) {
			return SUCCESS;
		}
		UserSession session = new UserSession();
		session.setName("");
		session.setUserId(null);
		for (SmdmExhibitorBaseinfo baseinfo : overdueExhibitors) {
			// Exhibitors with a null or empty follow-up id are neither released nor have their
			// sales cancelled.
			if (baseinfo.getFollowUpId()==null||baseinfo.getFollowUpId().equals("")){
				continue;
			}
			// Looks up WAIT_PAYMENT booth sales of this exhibitor under its follow-up id. For
			// example, exhibitor A with one such sale is kept, while exhibitor B with none is
			// added to the release list.
			List<SmerpBoothSale> boothSales = boothSaleService.selectSaleByExhibitorIdAndServiceStates(baseinfo.getId(), ErpApiEnum.SaleStatus.WAIT_PAYMENT.getValue(),baseinfo.getFollowUpId());
			if (CollectionUtils.isEmpty(boothSales)){
				releaseExhibitors.add(baseinfo);
			}
		}
		List<Integer> ids = releaseExhibitors.stream().map(SmdmExhibitorBaseinfo::getId).collect(Collectors.toList());
		List<SmerpBoothSale> boothSales = boothSaleService.selectSaleByExhibitorIdsAndServiceStates(ids, ErpApiEnum.SaleStatus.SUBMIT_AGREEMENT_AUDIT_SCUESS.getValue());
		List<Integer> boothSaleIds = boothSales.stream().map(SmerpBoothSale::getId).collect(Collectors.toList());
		boothSaleService.batchCancel(boothSaleIds, session, "跟进日期过期");
		List<SmerpAdvertSale> advertSales = advertSaleService.selectSaleByExhibitorIdsAndServiceStates(ids, ErpApiEnum.SaleStatus.SUBMIT_AGREEMENT_AUDIT_SCUESS.getValue());
		List<Integer> advertSaleIds = advertSales.stream().map(SmerpAdvertSale::getId).collect(Collectors.toList());
		advertSaleService.batchCancel(advertSaleIds, session, "跟进日期过期");
		List<SmerpMeetingSale> meetingSales = meetingSaleService.selectSaleByExhibitorIdsAndServiceStates(ids, ErpApiEnum.SaleStatus.SUBMIT_AGREEMENT_AUDIT_SCUESS.getValue());
		List<Integer> meetingSaleIds = meetingSales.stream().map(SmerpMeetingSale::getId).collect(Collectors.toList());
		meetingSaleService.batchCancel(meetingSaleIds, session, "跟进日期过期");
		// Receives releaseExhibitors, so kept and skipped exhibitors keep their follow-up
		// information unchanged.
		exhibitorBaseInfoService.updateFollowInfo(releaseExhibitors, session);
		return SUCCESS;
	}

}
