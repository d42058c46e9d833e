/*
 * Serves the meeting sale list and the contract lookup for one sale. The paged list limits rows to
 * the exhibitions in the session, forces the normal status, and marks each row as a self or agent
 * sale while turning it into a view object. The contract lookup replaces the stored file path with
 * a viewer link built from the configured pdfReader address.
 */
package com.melritra.erp.exhibitionArea.project.meeting.controller;

import com.github.pagehelper.PageInfo;
import com.welterix.common.web.annotation.GetMapping;
import com.welterix.common.web.annotation.PostMapping;
import com.welterix.common.web.response.Resp;
import com.welterix.common.web.response.RespBulider;
import com.melritra.common.utils.StringUtil;
import com.melritra.erp.common.constant.ErpConstant;
import com.melritra.erp.controller.BaseController;
import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpMeetingAgreement;
import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpMeetingSaleExtend;
import com.melritra.erp.exhibitionArea.project.meeting.service.SmerpMeetingAgreementService;
import com.melritra.erp.exhibitionArea.project.meeting.service.SmerpMeetingSaleService;
import com.melritra.erp.exhibitionArea.project.meeting.vo.MeetingAgreementVO;
import com.melritra.erp.exhibitionArea.project.meeting.vo.MeetingSaleVO;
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
 * <p>
 * 会议销售详情表 前端控制器
 * </p>
 *
 */
@RestController
@Api(tags = "会议销售详情")
public class SmerpMeetingSaleDetailController extends BaseController {

	@Autowired
	private SmerpMeetingSaleService meetingSaleService;
	@Autowired
	private SmerpMeetingAgreementService meetingAgreementService;

	@PostMapping
	@ApiOperation(value = "会议销售列表-分页", httpMethod = "POST", notes = "会议销售列表-分页")
	public Resp<PageInfo> meetingSaleList(@ModelAttribute SmerpMeetingSaleExtend meetingSale) {
		// The session holds exhibition ids as one comma-separated string; when it is blank, no
		// exhibition filter is set here and the bound model keeps whatever the request sent.
		String exhibitionIds = getSession().getExhibitionIds();
		if (StringUtil.isNotBlank(exhibitionIds)) {
			String[] split = exhibitionIds.split(",");
			List<Integer> ids = new ArrayList<>();
			for (String str : split) {
				// Each piece must be a plain integer: "3,5" gives [3, 5], while an empty piece, as
				// in "3,,5", makes Integer.valueOf throw NumberFormatException.
				ids.add(Integer.valueOf(str));
			}
			meetingSale.setExhibitionIds(ids);
		}
		// The status is overwritten whatever the request sent, so this endpoint lists only rows
		// with the normal status.
		meetingSale.setStatus(ErpConstant.STATUS_NORMAL);
		PageInfo<SmerpMeetingSaleExtend> page = meetingSaleService.selectPageByPageParam(meetingSale);
		List<MeetingSaleVO> vos = new ArrayList<>();
		// Only the rows of the current page are converted; the paging figures come from the query
		// result.
		for (SmerpMeetingSaleExtend smerpMeetingSale : page.getList()) {
			MeetingSaleVO vo = new MeetingSaleVO();
			vo.conversion(smerpMeetingSale);
			// A sale with no agent id counts as a self sale; any agent id, whatever its value,
			// makes it an agent sale.
			if (ObjectUtils.isNull(smerpMeetingSale.getAgentId())) {
				vo.setSaleType(ErpConstant.SALE_TYPE_SELF);
			} else {
				vo.setSaleType(ErpConstant.SALE_TYPE_AGENT);
			}
			vos.add(vo);
		}
		// The returned page is built from the query page and the converted list, so clients
		// receive view objects, not the extended beans.
		PageInfo pageInfo = PageInfoUtil.conversion(page, new PageInfo(), vos);
		return RespBulider.success(pageInfo);
	}

	@GetMapping
	@ApiOperation(value = "根据会议销售id查询合同", httpMethod = "GET", notes = "根据会议销售id查询合同")
	public Resp findAgreementBySaleId(@ApiParam(required = true, value = "会议销售id") Integer saleId) {
		SmerpMeetingAgreement meetingAgreement = meetingAgreementService.findObjectBySaleId(saleId);
		// A sale without a contract still succeeds, returning an empty view object rather than an
		// error.
		if (meetingAgreement == null) {
			return RespBulider.success(new MeetingAgreementVO());
		}
		MeetingAgreementVO vo = new MeetingAgreementVO();
		vo.conversion(meetingAgreement);
		vo.setFileUrl(bulidFileUrl(meetingAgreement.getFileUrl()));
		return RespBulider.success(vo);
	}

	/**
	 * Joins the pdfReader config value, "?file=" and the path without encoding: base R and path
	 * a/b.pdf give R?file=a/b.pdf, and a null path appends the text "null".
	 */
	private String bulidFileUrl(String fileUrl){
		StringBuilder sb = new StringBuilder(YmlConfigUtil.getConfigByKey("pdfReader"));
		sb.append("?file=");
		sb.append(fileUrl);
		return sb.toString();
	}
}
