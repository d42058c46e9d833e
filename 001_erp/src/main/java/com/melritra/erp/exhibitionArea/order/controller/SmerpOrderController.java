/*
 * Serves the exhibition ERP's order endpoints: paged and unpaged order queries, single-order
 * detail, contract file links, cancellation and Excel export. Each handler binds request fields
 * into an order bean, narrows the query with the session user from BaseController where needed,
 * calls SmerpOrderService and returns the result in a Resp. Detail lookups branch by product type
 * to the booth, advert or meeting sale and task services, then to the exhibit and contact
 * services, to fill one OrderVO. All contract links are built by bulidFileUrl, and both exports
 * share the same date, amount and file-naming steps.
 */
package com.melritra.erp.exhibitionArea.order.controller;

import com.github.pagehelper.PageInfo;
import com.welterix.common.annotation.ExculdeSecurity;
import com.welterix.common.web.annotation.GetMapping;
import com.welterix.common.web.annotation.PostMapping;
import com.welterix.common.web.response.Resp;
import com.welterix.common.web.response.RespBulider;
import com.melritra.common.utils.ArrayUtil;
import com.melritra.common.utils.DateUtil;
import com.melritra.common.utils.StringUtil;
import com.melritra.erp.basic.bean.SmdmUser;
import com.melritra.erp.basic.service.SmdmUserService;
import com.melritra.erp.basic.vo.UserVO;
import com.melritra.erp.common.constant.ErpConstant;
import com.melritra.erp.common.enums.ErpApiEnum;
import com.melritra.erp.config.bean.SmerpExhibit;
import com.melritra.erp.config.service.SmerpExhibitService;
import com.melritra.erp.controller.BaseController;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorContact;
import com.melritra.erp.exhibitionArea.exhibitor.service.SmdmExhibitorContactService;
import com.melritra.erp.exhibitionArea.order.bean.SmerpOrder;
import com.melritra.erp.exhibitionArea.order.bean.SmerpOrderExtends;
import com.melritra.erp.exhibitionArea.order.service.SmerpOrderService;
import com.melritra.erp.exhibitionArea.order.vo.OrderVO;
import com.melritra.erp.exhibitionArea.order.vo.OrderWholeAmountVO;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpAdvertSale;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpProjectAdvertTask;
import com.melritra.erp.exhibitionArea.project.advert.service.SmerpAdvertSaleService;
import com.melritra.erp.exhibitionArea.project.advert.service.SmerpProjectAdvertTaskService;
import com.melritra.erp.exhibitionArea.project.advert.vo.AdvertSaleVO;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpBoothSale;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpProjectBoothTask;
import com.melritra.erp.exhibitionArea.project.booth.service.SmerpBoothSaleService;
import com.melritra.erp.exhibitionArea.project.booth.service.SmerpProjectBoothTaskService;
import com.melritra.erp.exhibitionArea.project.booth.vo.BoothSaleVO;
import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpMeetingSale;
import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpProjectMeetingTask;
import com.melritra.erp.exhibitionArea.project.meeting.service.SmerpMeetingSaleService;
import com.melritra.erp.exhibitionArea.project.meeting.service.SmerpProjectMeetingTaskService;
import com.melritra.erp.exhibitionArea.project.meeting.vo.MeetingSaleVO;
import com.melritra.erp.utils.ExcelUtil;
import com.melritra.erp.utils.ObjectUtils;
import com.melritra.erp.utils.PageInfoUtil;
import com.melritra.erp.utils.YmlConfigUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import net.sf.json.JSONArray;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "订单管理")
@RestController
public class SmerpOrderController extends BaseController {

	@Autowired
	private SmerpOrderService orderService;

	@Autowired
	private SmerpBoothSaleService boothSaleService;

	@Autowired
	private SmerpAdvertSaleService advertSaleService;

	@Autowired
	private SmerpMeetingSaleService meetingSaleService;

	@Autowired
	private SmdmUserService userService;

	@Autowired
	private SmdmExhibitorContactService smdmExhibitorContactService;

	@Autowired
	private SmerpProjectBoothTaskService boothTaskService;

	@Autowired
	private SmerpProjectAdvertTaskService advertTaskService;

	@Autowired
	private SmerpProjectMeetingTaskService meetingTaskService;

	@Autowired
	private SmerpExhibitService exhibitService;
	
	@Autowired
	private SmdmExhibitorContactService contactService;

	@ExculdeSecurity
	@PostMapping
	@ApiOperation(value = "订单列表-分页", httpMethod = "POST", notes = "订单列表-分页")
	public Resp<PageInfo> orderList(@ModelAttribute SmerpOrderExtends order) {
		// countFlag is set to 1 on every call before the paged query. With flag 1 the creator
		// filter is overwritten with the session user's id; any other or missing flag keeps
		// whatever createById the request bound.
		order.setCountFlag(1);
		if(order.getFlag()!=null && order.getFlag()==1){
			order.setCreateById(this.getSession().getUserId());
		}
		// The service result is cast to a PageInfo of SmerpOrderExtends, and its list holds only
		// the current page's rows.
		PageInfo<SmerpOrderExtends> page = (PageInfo<SmerpOrderExtends>) orderService.selectPageByPageParam(order);
		List<OrderVO> vos = new ArrayList<OrderVO>();
		for (SmerpOrderExtends smerpOrder : page.getList()) {
			OrderVO vo = new OrderVO();
			// Each row is copied into an OrderVO, then invoiceTime is converted with
			// DateUtil.toDate and the platform type is fixed to the ERP constant.
			vo.conversion(smerpOrder);
			vo.setInvoiceTime(DateUtil.toDate(smerpOrder.getInvoiceTime()));
			vo.setPlatformType(ErpConstant.PLATFORM_TYPE_ERP);
			vos.add(vo);
		}
		// PageInfoUtil combines the queried page with the VO list to form the page returned to the
		// client.
		PageInfo pageInfo = PageInfoUtil.conversion(page, new PageInfo(), vos);
		return RespBulider.success(pageInfo);
	}

	@GetMapping
	@ApiOperation(value = "根据订单id查询订单信息", httpMethod = "GET", notes = "根据订单id查询订单信息")
	public Resp findOrderById(@ApiParam(required = true, value = "订单id") Integer id) {
		SmerpOrder order = orderService.findById(id);
		OrderVO vo = new OrderVO();
		switch (order.getProductType()) {
		case 1:
			SmerpBoothSale boothSale = boothSaleService.findById(order.getSaleId());
			BoothSaleVO boothSaleVO = new BoothSaleVO();
			boothSaleVO.conversion(boothSale);
			SmdmExhibitorContact contact = smdmExhibitorContactService
					.findByExhibitorIdAndContactId(boothSale.getExhibitorId(), boothSale.getContactId());
			// Contact fields are copied only when the exhibitor and contact pair resolves;
			// otherwise the sale VO keeps whatever its conversion set.
			if (contact != null) {
				boothSaleVO.setContactEmail(contact.getEmail());
				boothSaleVO.setContactPhone(contact.getMobile());
				boothSaleVO.setContactName(contact.getName());
			}
			vo.setBoothSaleVO(boothSaleVO);
			// The exhibition name comes from the task's exhibitId looked up in the exhibit
			// service, not from the order or the sale.
			SmerpProjectBoothTask boothTask = boothTaskService.findTaskById(order.getTaskId());
			SmerpExhibit exhibit = exhibitService.findById(boothTask.getExhibitId());
			vo.setExhibitionName(exhibit.getName());
			break;
		case 2:
			SmerpAdvertSale advertSale = advertSaleService.findById(order.getSaleId());
			AdvertSaleVO advertSaleVO = new AdvertSaleVO();
			advertSaleVO.conversion(advertSale);
			// contact was declared in case 1. All cases of a Java switch share one scope, so later
			// cases reassign it rather than declare a new variable, and case 3 does the same with
			// exhibit.
			contact = smdmExhibitorContactService.findByExhibitorIdAndContactId(advertSale.getExhibitorId(),
					advertSale.getContactId());
			if (contact != null) {
				advertSaleVO.setContactEmail(contact.getEmail());
				advertSaleVO.setContactPhone(contact.getMobile());
				advertSaleVO.setContactName(contact.getName());
			}
			vo.setAdvertSaleVO(advertSaleVO);
			SmerpProjectAdvertTask advertTask = advertTaskService.findTaskById(order.getTaskId());
			SmerpExhibit smerpExhibit = exhibitService.findById(advertTask.getExhibitId());
			vo.setExhibitionName(smerpExhibit.getName());
			break;
		case 3:
			SmerpMeetingSale meetingSale = meetingSaleService.findById(order.getSaleId());
			MeetingSaleVO meetingSaleVO = new MeetingSaleVO();
			meetingSaleVO.conversion(meetingSale);
			contact = smdmExhibitorContactService.findByExhibitorIdAndContactId(meetingSale.getExhibitorId(),
					meetingSale.getContactId());
			if (contact != null) {
				meetingSaleVO.setContactEmail(contact.getEmail());
				meetingSaleVO.setContactPhone(contact.getMobile());
				meetingSaleVO.setContactName(contact.getName());
			}
			vo.setMeetingSaleVO(meetingSaleVO);
			SmerpProjectMeetingTask meetingTask = meetingTaskService.findTaskById(order.getTaskId());
			exhibit = exhibitService.findById(meetingTask.getExhibitId());
			vo.setExhibitionName(exhibit.getName());
			break;
		}
		// Runs after the switch for every product type and uses the order's createById.
		SmdmUser user = userService.findSmdmUserById(order.getCreateById());
		UserVO userVO = new UserVO();
		userVO.conversion(user);
		vo.setUserVO(userVO);
		// Order fields are copied after the sale VO and exhibition name are attached. The two
		// contract URLs are then replaced with viewer links from bulidFileUrl.
		vo.conversion(order);
		vo.setBackFileUrl(bulidFileUrl(order.getBackFileUrl()));
		vo.setFileUrl(bulidFileUrl(order.getFileUrl()));
		return RespBulider.success(vo);
	}

	@ExculdeSecurity
	@GetMapping
	@ApiOperation(value = "根据订单id查询回传合同", httpMethod = "GET", notes = "根据订单id查询回传合同")
	public Resp findBackAgreementByOrderId(@ApiParam(required = true, value = "订单id") Integer id) {
		SmerpOrder order = orderService.findById(id);
		OrderVO vo = new OrderVO();
		vo.conversion(order);
		vo.setBackFileUrl(bulidFileUrl(order.getBackFileUrl()));
		return RespBulider.success(vo);
	}

	@ExculdeSecurity
	@GetMapping
	@ApiOperation(value = "根据订单id查询合同", httpMethod = "GET", notes = "根据订单id查询合同")
	public Resp findAgreementByOrderId(@ApiParam(required = true, value = "订单id") Integer id) {
		SmerpOrder order = orderService.findById(id);
		OrderVO vo = new OrderVO();
		vo.conversion(order);
		vo.setFileUrl(bulidFileUrl(order.getFileUrl()));
		return RespBulider.success(vo);
	}

	@PostMapping
	@ApiOperation(value = "批量作废销售订单", httpMethod = "POST", notes = "批量作废订单")
	public Resp batchCancelOrderByOrderIds(@ApiParam(required = true, value = "订单id") Integer[] ids,
			@ApiParam(required = true, value = "作废理由") String reason) {
		// An empty or missing id array is rejected as a bad parameter before any service call. The
		// batch's success or failure comes back as a single boolean from batchCancel.
		if (ArrayUtil.isEmpty(ids)) {
			return RespBulider.badParameter();
		}
		boolean result = orderService.batchCancel(ids, getSession(), reason);
		if (!result) {
			return RespBulider.failure();
		}
		return RespBulider.success();
	}

	@PostMapping
	@ApiOperation(value = "作废订单", httpMethod = "POST", notes = "批量作废订单")
	public Resp cancelSaleByOrderId(@ApiParam(required = true, value = "订单id") Integer id,
			@ApiParam(required = true, value = "作废理由") String reason) {
		if (id == null) {
			return RespBulider.badParameter();
		}
		SmerpOrder order = orderService.findById(id);
		// An order whose serviceStates is above WAIT_PAYMENT's value is refused with a message
		// asking that payments be rolled back first. For example, if WAIT_PAYMENT has value v, a
		// status of v or lower goes on to cancel and v+1 is refused.
		if (order.getServiceStates() > ErpApiEnum.OrderStatus.WAIT_PAYMENT.getValue()) {
			return RespBulider.failure("500", "请先回滚款项");
		}
		boolean result = orderService.cancel(order, getSession(), reason);
		if (!result) {
			return RespBulider.failure();
		}
		return RespBulider.success();
	}

	/**
	 * Takes the pdfReader base from YAML config and passes the stored path as the file query
	 * parameter. With base R and fileUrl a.pdf, the result is R?file=a.pdf. The path is appended
	 * as is, and a null fileUrl appends the text null.
	 */
	private String bulidFileUrl(String fileUrl) {
		StringBuilder sb = new StringBuilder(YmlConfigUtil.getConfigByKey("pdfReader"));
		sb.append("?file=");
		sb.append(fileUrl);
		return sb.toString();
	}
	
	@PostMapping
	@ApiOperation(value = "下载订单", httpMethod = "POST", notes = "下载订单")
	public Resp exportOrder(@ApiParam(required = true, value = "订单对象") SmerpOrderExtends order, String exportData) throws Exception {

		// exportData is the JSON array of columns the client chose, and it is required. Blank
		// input fails before any query runs.
		if (StringUtil.isBlank(exportData)) {
			return RespBulider.failure("500", "请选择需要导入的字段值");
		}
		Date endCreateTime = order.getEndCreateTime();
		//结束时间延至当天结束
		if (endCreateTime !=null) {
			endCreateTime = DateUtil.to24Hour(endCreateTime);
			order.setEndCreateTime(endCreateTime);
		}
		List<SmerpOrderExtends> list=orderService.queryInfoList(order);
		for (SmerpOrder smerpOrder : list) {
			// The three amounts are divided by 100 on the beans themselves before export. A stored
			// 12345 therefore exports as 123.45 or 123, depending on the field's type.
			smerpOrder.setAgreementAmount(smerpOrder.getAgreementAmount()/100);
			smerpOrder.setPaidAmount(smerpOrder.getPaidAmount()/100);
			smerpOrder.setUnpaidAmount(smerpOrder.getUnpaidAmount()/100);
		}
		// The column JSON becomes the sheet header through ExcelUtil.excelTitle, and the rows are
		// taken from the list.
		JSONArray json = JSONArray.fromObject(exportData);
		String d=new SimpleDateFormat("yyyy-MM-dd-HH-mm").format(new Date());
		// The file path sits under erp/order and joins a minute-resolution timestamp with a random
		// UUID, so two exports in the same minute still get distinct names. The response carries
		// the URL that ExcelUtil returns.
		String filePath = "erp/order/订单详情"+d+"-"+UUID.randomUUID()+".xls";
		String url = ExcelUtil.exportExcelOss(ExcelUtil.excelTitle(json), list, null, -1, 1, 1, "", filePath);
		
		return RespBulider.success(url);
	}
	
	
	@PostMapping
	@ApiOperation(value = "下载我的订单", httpMethod = "POST", notes = "下载我的订单")
	public Resp exportMyOrder(@ApiParam(required = true, value = "订单对象") SmerpOrderExtends order, String exportData) throws Exception {

		if (StringUtil.isBlank(exportData)) {
			return RespBulider.failure("500", "请选择需要导入的字段值");
		}
		Date endCreateTime = order.getEndCreateTime();
		//结束时间延至当天结束
		if (endCreateTime !=null) {
			endCreateTime = DateUtil.to24Hour(endCreateTime);
			order.setEndCreateTime(endCreateTime);
		}
		// Any createById bound from the request is discarded here, after the date adjustment and
		// before the query.
		order.setCreateById(this.getSession().getUserId());
		List<SmerpOrderExtends> list=orderService.queryInfoList(order);
		for (SmerpOrder smerpOrder : list) {
			smerpOrder.setAgreementAmount(smerpOrder.getAgreementAmount()/100);
			smerpOrder.setPaidAmount(smerpOrder.getPaidAmount()/100);
			smerpOrder.setUnpaidAmount(smerpOrder.getUnpaidAmount()/100);
		}
		JSONArray json = JSONArray.fromObject(exportData);
		String d=new SimpleDateFormat("yyyy-MM-dd-HH-mm").format(new Date());
		String filePath = "erp/order/我的订单详情"+d+"-"+UUID.randomUUID()+".xls";
		String url = ExcelUtil.exportExcelOss(ExcelUtil.excelTitle(json), list, null, -1, 1, 1, "", filePath);
		
		return RespBulider.success(url);
	}
	
	@PostMapping
	@ApiOperation(value = "根据model查询订单", httpMethod = "POST", notes = "根据model查询订单")
	public Resp findByModel(@ModelAttribute("订单对象") SmerpOrderExtends order) throws Exception {
		Resp resp = new Resp();
		List<SmerpOrderExtends> list= orderService.findByModel(order);
		return resp.success(list);
	}

	@ExculdeSecurity
	@PostMapping
	@ApiOperation(value = "根据model查询订单金额总和", httpMethod = "POST", notes = "根据model查询订单金额总和")
	public Resp selectWhloleAmount(@ModelAttribute("订单对象") SmerpOrderExtends order) throws Exception {
		Resp resp = new Resp();
		SmerpOrderExtends orderExtends = orderService.selectWhloleAmountByModel(order);
		OrderWholeAmountVO wholeAmountVO = new OrderWholeAmountVO();
		if(ObjectUtils.isNotNull(orderExtends)) {
			wholeAmountVO.conversion(orderExtends);
		}
		return resp.success(wholeAmountVO);
	}

}
