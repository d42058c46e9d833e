/*
 * Scheduled job that releases exhibitors whose follow-up period has lapsed. It loads the overdue
 * exhibitors, cancels their booth, advert and meeting sales that are in the
 * SUBMIT_AGREEMENT_AUDIT_SCUESS state, and then has the exhibitor service update their follow-up
 * information. A system session with an empty name and a null user id is passed to every cancel
 * and update call, and all of these steps run inside the one transactional execute method.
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

import java.util.List;
import java.util.stream.Collectors;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * @description: 跟进日期到期自动释放
 */
@Component
@JobHandler("exhibitorFollowUpEffectiveDateHandler")
public class ExhibitorFollowUpEffectiveDateHandler extends IJobHandler {

	protected Logger logger = LogManager.getLogger();

	@Autowired
	private SmdmExhibitorBaseInfoService exhibitorBaseInfoService;

	@Autowired
	private SmerpBoothSaleService boothSaleService;

	@Autowired
	private SmerpMeetingSaleService meetingSaleService;

	@Autowired
	private SmerpAdvertSaleService advertSaleService;

	/**
	 * Declared transactional, so when the job is invoked through the Spring proxy the three batch
	 * cancellations and the follow-up update commit or roll back together; an exception from a
	 * later call undoes the earlier cancellations.
	 */
	@Transactional
	@Override
	public ReturnT<String> execute(String param) throws Exception {
		List<SmdmExhibitorBaseinfo> overdueExhibitors = exhibitorBaseInfoService.selectOverdueFollowUpExhibitors();
		// Nothing is overdue, so the job returns success without touching any sale.
		if (CollectionUtils.isEmpty(overdueExhibitors)) {
			return SUCCESS;
		}
		// Acting user for the cancellations and the update below; no real user is attached, so
		// each call receives an empty name and a null user id.
		UserSession session = new UserSession();
		session.setName("");
		session.setUserId(null);
		// Exhibitor ids shared by the three sale queries, for example exhibitors 4 and 9 give [4,
		// 9]; each query is filtered by these ids and the same sale state.
		List<Integer> ids = overdueExhibitors.stream().map(SmdmExhibitorBaseinfo::getId).collect(Collectors.toList());
		List<SmerpBoothSale> boothSales = boothSaleService.selectSaleByExhibitorIdsAndServiceStates(ids, ErpApiEnum.SaleStatus.SUBMIT_AGREEMENT_AUDIT_SCUESS.getValue());
		List<Integer> boothSaleIds = boothSales.stream().map(SmerpBoothSale::getId).collect(Collectors.toList());
		boothSaleService.batchCancel(boothSaleIds, session, "跟进日期过期");
		List<SmerpAdvertSale> advertSales = advertSaleService.selectSaleByExhibitorIdsAndServiceStates(ids, ErpApiEnum.SaleStatus.SUBMIT_AGREEMENT_AUDIT_SCUESS.getValue());
		List<Integer> advertSaleIds = advertSales.stream().map(SmerpAdvertSale::getId).collect(Collectors.toList());
		advertSaleService.batchCancel(advertSaleIds, session, "跟进日期过期");
		List<SmerpMeetingSale> meetingSales = meetingSaleService.selectSaleByExhibitorIdsAndServiceStates(ids, ErpApiEnum.SaleStatus.SUBMIT_AGREEMENT_AUDIT_SCUESS.getValue());
		List<Integer> meetingSaleIds = meetingSales.stream().map(SmerpMeetingSale::getId).collect(Collectors.toList());
		meetingSaleService.batchCancel(meetingSaleIds, session, "跟进日期过期");
		// Runs after all three cancellations and receives the full exhibitor objects rather than
		// just their ids.
		exhibitorBaseInfoService.updateFollowInfo(overdueExhibitors, session);
		return SUCCESS;
	}
}
