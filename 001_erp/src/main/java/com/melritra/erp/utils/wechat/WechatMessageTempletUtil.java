/*
 * Builds the text-card payloads for company WeChat audit notices, with one static builder for each
 * kind of sale or audit step. Each builder fills a TextCardMessage and wraps it in a
 * CompanyWechatMessageDTO. The card's title is the caller's type string, its description is a
 * chain of HTML div rows, and its button opens targetUrl. The DTO adds a recipient and the audit
 * agent id. The builders share no state and only construct and return the DTO, so delivering it is
 * left to the caller. Request builders name an initiator, while result builders name a reviewer
 * and end with the audit outcome.
 */
package com.melritra.erp.utils.wechat;

import com.melritra.common.utils.DateUtil;
import com.melritra.erp.audit.advert.bean.SmerpAdvertAuditDetail;
import com.melritra.erp.audit.agent.bean.SmerpAgentSaleBookAuditDetail;
import com.melritra.erp.audit.aging.bean.SmdmExhibitorAgingAuditDetail;
import com.melritra.erp.audit.booth.bean.SmerpBoothAuditDetail;
import com.melritra.erp.audit.meeting.bean.SmerpMeetingAuditDetail;
import com.melritra.erp.basic.bean.SmdmUser;
import com.melritra.erp.common.enums.ErpApiEnum;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorBaseinfo;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpAdvertSale;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpBoothSale;
import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpMeetingSale;
import com.melritra.erp.wechat.dto.CompanyWechatMessageDTO;
import com.melritra.erp.wechat.dto.TextCardMessage;

/**
 * Has no fields, so each call builds a fresh DTO and no call depends on an earlier one.
 */
public class WechatMessageTempletUtil {

	/**
	 * Builds the notice that a booth sale is waiting for review. The recipient comes from the
	 * user's WeChat number. The rows appear in a fixed order: the DateUtil.toDate() value in a
	 * gray div, then the initiator createName, the exhibitor name, the type string again and, when
	 * present, the booth. The type therefore appears twice, once as the card title and once as a
	 * body row.
	 */
	public static CompanyWechatMessageDTO bulidTextCardMessage(
			SmdmUser user,
			SmerpBoothSale sale,
			String type,
			String targetUrl,
			String createName) {
		CompanyWechatMessageDTO message = new CompanyWechatMessageDTO();
		
		TextCardMessage textCardMessage = new TextCardMessage();
		textCardMessage.setTitle(type);
		// The builder starts with the gray div's opening tag so that the date fills the first row
		// directly. Every later row opens and closes its own normal div.
		StringBuilder sb = new StringBuilder("<div class='gray'>");
		sb.append(DateUtil.toDate());
		sb.append("</div>");
		sb.append("<div class='normal'>发起人:");
		sb.append(createName);
		sb.append("</div>");
		sb.append("<div class='normal'>公司名称:");
		sb.append(sale.getExhibitorName());
		sb.append("</div>");
		sb.append("<div class='normal'>类型:");
		sb.append(type);
		sb.append("</div>");
		// When the sale has no booth, this whole row is left out and the description ends after
		// the type row.
		if(sale.getBooth() != null) {
			sb.append("<div class='normal'>展位:");
			sb.append(sale.getBooth());
			sb.append("</div>");
		}
		// The description holds div markup rather than plain text, so any value appended above
		// ends up inside that markup.
		textCardMessage.setDescription(sb.toString());
		textCardMessage.setBtntxt("详情");
		textCardMessage.setUrl(targetUrl);
		
		// Request builders take the recipient from the passed user. Result builders instead take a
		// separate weixinNo argument.
		message.setTouser(user.getWeixinNo());
		// Every builder in this class uses this same audit agent id from ErpApiEnum, so all of
		// these cards are addressed to one application.
		message.setAgentid(ErpApiEnum.CompanyWechatAgentId.audit.getValue());
		message.setTextcard(textCardMessage);
		
		return message;
	}
	
	/**
	 * Builds the result notice for a booth quotation audit, addressed to weixinNo. It names the
	 * reviewer from detail.getUserName(), then lists company, type and booth, and ends with the
	 * outcome row. The body is the same as the agreement variant below, so callers choose between
	 * the two by context, not by output.
	 */
	public static CompanyWechatMessageDTO bulidQuotationAuditResultTextCardMessage(
			SmerpBoothAuditDetail detail,
			SmerpBoothSale sale,
			String weixinNo,
			String type,
			String targetUrl,Integer levelFlag) {
		CompanyWechatMessageDTO message = new CompanyWechatMessageDTO();
		
		TextCardMessage textCardMessage = new TextCardMessage();
		textCardMessage.setTitle(type);
		StringBuilder sb = new StringBuilder("<div class='gray'>");
		sb.append(DateUtil.toDate());
		sb.append("</div>");
		sb.append("<div class='normal'>审核人:");
		sb.append(detail.getUserName());
		sb.append("</div>");
		sb.append("<div class='normal'>公司名称:");
		sb.append(sale.getExhibitorName());
		sb.append("</div>");
		sb.append("<div class='normal'>类型:");
		sb.append(type);
		sb.append("</div>");
		sb.append("<div class='normal'>展位:");
		sb.append(sale.getBooth());
		sb.append("</div>");
		sb.append("</div>");
		sb.append("<div class='normal'>审核结果:");
		// The outcome shows the pass label only when the audit result equals 1. Any other value,
		// such as 0 or 2, shows the reject label.
		sb.append(1 == detail.getAuditResult() ? "通过" : "拒绝");
		// levelFlag is only compared with null and its value is never read. Any non-null value,
		// even 0, appends the suffix saying a lower-level review is in progress. Passing null
		// leaves the suffix off.
		if(null != levelFlag ) {
			sb.append(",下级审核中");
		}
		// The outcome div closes after the optional suffix, so the suffix stays in the same row as
		// the pass or reject label.
		sb.append("</div>");

		textCardMessage.setDescription(sb.toString());
		textCardMessage.setBtntxt("详情");
		textCardMessage.setUrl(targetUrl);
		
		message.setTouser(weixinNo);
		message.setAgentid(ErpApiEnum.CompanyWechatAgentId.audit.getValue());
		message.setTextcard(textCardMessage);
		
		return message;
	}
	
	/**
	 * Builds the result notice for a booth agreement audit. It has the same rows, outcome rule and
	 * levelFlag rule as the quotation builder above. A separate entry point lets callers send both
	 * notices from their own code paths.
	 */
	public static CompanyWechatMessageDTO bulidAgreementAuditResultTextCardMessage(
			SmerpBoothAuditDetail detail,
			SmerpBoothSale sale,
			String weixinNo,
			String type,
			String targetUrl,Integer levelFlag) {
		CompanyWechatMessageDTO message = new CompanyWechatMessageDTO();
		
		TextCardMessage textCardMessage = new TextCardMessage();
		textCardMessage.setTitle(type);
		StringBuilder sb = new StringBuilder("<div class='gray'>");
		sb.append(DateUtil.toDate());
		sb.append("</div>");
		sb.append("<div class='normal'>审核人:");
		sb.append(detail.getUserName());
		sb.append("</div>");
		sb.append("<div class='normal'>公司名称:");
		sb.append(sale.getExhibitorName());
		sb.append("</div>");
		sb.append("<div class='normal'>类型:");
		sb.append(type);
		sb.append("</div>");
		sb.append("<div class='normal'>展位:");
		sb.append(sale.getBooth());
		sb.append("</div>");
		sb.append("</div>");
		sb.append("<div class='normal'>审核结果:");
		sb.append(1 == detail.getAuditResult() ? "通过" : "拒绝");
		// As in the other result builders, the suffix is added only for a non-null levelFlag. This
		// lets the same card report both a final decision and an intermediate approval.
		if(null != levelFlag ) {
			sb.append(",下级审核中");
		}
		sb.append("</div>");

		textCardMessage.setDescription(sb.toString());
		textCardMessage.setBtntxt("详情");
		textCardMessage.setUrl(targetUrl);
		
		message.setTouser(weixinNo);
		message.setAgentid(ErpApiEnum.CompanyWechatAgentId.audit.getValue());
		message.setTextcard(textCardMessage);
		
		return message;
	}
	
	/**
	 * Builds the notice that an advert sale is waiting for review. In place of a booth row it
	 * lists the product name, the original price and the actual price. The recipient again comes
	 * from user.getWeixinNo().
	 */
	public static CompanyWechatMessageDTO bulidAdvertTextCardMessage(
			SmdmUser user,
			SmerpAdvertSale sale,
			String type,
			String targetUrl,
			String createName) {
		CompanyWechatMessageDTO message = new CompanyWechatMessageDTO();
		
		TextCardMessage textCardMessage = new TextCardMessage();
		textCardMessage.setTitle(type);
		StringBuilder sb = new StringBuilder("<div class='gray'>");
		sb.append(DateUtil.toDate());
		sb.append("</div>");
		sb.append("<div class='normal'>发起人:");
		sb.append(createName);
		sb.append("</div>");
		sb.append("<div class='normal'>公司名称:");
		sb.append(sale.getExhibitorName());
		sb.append("</div>");
		sb.append("<div class='normal'>类型:");
		sb.append(type);
		sb.append("</div>");
		// The product name is joined into the opening-tag string with + rather than appended
		// separately, which yields the same row text.
		sb.append("<div class='normal'>销售信息:"+sale.getProductName());
		sb.append("</div>");
		// Both amounts are divided by 100 before the yuan suffix is added. For example, a stored
		// amount of 50000 is shown as 500.
		sb.append("<div class='normal'>原价:"+sale.getAmount()/100+"元");
		sb.append("</div>");
		sb.append("<div class='normal'>实价:"+sale.getActualAmount()/100+"元");
		sb.append("</div>");
		// Advert requests carry no outcome row, because nothing has been decided yet when this
		// card is built.
		textCardMessage.setDescription(sb.toString());
		textCardMessage.setBtntxt("详情");
		textCardMessage.setUrl(targetUrl);
		
		message.setTouser(user.getWeixinNo());
		message.setAgentid(ErpApiEnum.CompanyWechatAgentId.audit.getValue());
		message.setTextcard(textCardMessage);
		
		return message;
	}
	
	/**
	 * Builds the result notice for an advert agreement audit. It shows the full advert sale rows,
	 * both prices included, followed by the reviewer's outcome. The recipient is weixinNo, not a
	 * user object.
	 */
	public static CompanyWechatMessageDTO bulidAdvertAgreementAuditResultTextCardMessage(
			SmerpAdvertAuditDetail detail,
			SmerpAdvertSale sale,
			String weixinNo,
			String type,
			String targetUrl,Integer levelFlag) {
		CompanyWechatMessageDTO message = new CompanyWechatMessageDTO();
		
		TextCardMessage textCardMessage = new TextCardMessage();
		textCardMessage.setTitle(type);
		StringBuilder sb = new StringBuilder("<div class='gray'>");
		sb.append(DateUtil.toDate());
		sb.append("</div>");
		sb.append("<div class='normal'>审核人:");
		sb.append(detail.getUserName());
		sb.append("</div>");
		sb.append("<div class='normal'>公司名称:");
		sb.append(sale.getExhibitorName());
		sb.append("</div>");
		sb.append("<div class='normal'>类型:");
		sb.append(type);
		sb.append("</div>");
		sb.append("<div class='normal'>销售信息:"+sale.getProductName());
		sb.append("</div>");
		sb.append("<div class='normal'>原价:"+sale.getAmount()/100+"元");
		sb.append("</div>");
		sb.append("<div class='normal'>实价:"+sale.getActualAmount()/100+"元");
		sb.append("</div>");
		sb.append("<div class='normal'>审核结果:");
		// The pass or reject choice depends only on whether getAuditResult() equals 1, the same
		// rule used by every result builder here.
		sb.append(1 == detail.getAuditResult() ? "通过" : "拒绝");
		if(null != levelFlag ) {
			sb.append(",下级审核中");
		}
		sb.append("</div>");
		
		textCardMessage.setDescription(sb.toString());
		textCardMessage.setBtntxt("详情");
		textCardMessage.setUrl(targetUrl);
		
		message.setTouser(weixinNo);
		message.setAgentid(ErpApiEnum.CompanyWechatAgentId.audit.getValue());
		message.setTextcard(textCardMessage);
		
		return message;
	}
	
	/**
	 * Builds the result notice for an advert quotation audit. Unlike the agreement variant, it
	 * lists only the product name under its own label and omits both price rows before the
	 * outcome.
	 */
	public static CompanyWechatMessageDTO bulidAdvertQuotationAuditResultTextCardMessage(
			SmerpAdvertAuditDetail detail,
			SmerpAdvertSale sale,
			String weixinNo,
			String type,
			String targetUrl,Integer levelFlag) {
		CompanyWechatMessageDTO message = new CompanyWechatMessageDTO();
		
		TextCardMessage textCardMessage = new TextCardMessage();
		textCardMessage.setTitle(type);
		StringBuilder sb = new StringBuilder("<div class='gray'>");
		sb.append(DateUtil.toDate());
		sb.append("</div>");
		sb.append("<div class='normal'>审核人:");
		sb.append(detail.getUserName());
		sb.append("</div>");
		sb.append("<div class='normal'>公司名称:");
		sb.append(sale.getExhibitorName());
		sb.append("</div>");
		sb.append("<div class='normal'>类型:");
		sb.append(type);
		sb.append("</div>");
		// This row uses a different label from the sale-information row in the advert request and
		// agreement cards, even though both show getProductName().
		sb.append("<div class='normal'>产品名称:");
		sb.append(sale.getProductName());
		sb.append("</div>");
		sb.append("<div class='normal'>审核结果:");
		sb.append(1 == detail.getAuditResult() ? "通过" : "拒绝");
		if(null != levelFlag ) {
			sb.append(",下级审核中");
		}
		sb.append("</div>");
		textCardMessage.setDescription(sb.toString());
		textCardMessage.setBtntxt("详情");
		textCardMessage.setUrl(targetUrl);
		
		message.setTouser(weixinNo);
		message.setAgentid(ErpApiEnum.CompanyWechatAgentId.audit.getValue());
		message.setTextcard(textCardMessage);
		
		return message;
	}
	/**
	 * Builds the notice that a meeting sale is waiting for review. It has the same row layout as
	 * the advert request, with the exhibitor name, product name and prices read from
	 * SmerpMeetingSale.
	 */
	public static CompanyWechatMessageDTO bulidMeetingTextCardMessage(
			SmdmUser user,
			SmerpMeetingSale sale,
			String type,
			String targetUrl,
			String createName) {
		CompanyWechatMessageDTO message = new CompanyWechatMessageDTO();
		
		TextCardMessage textCardMessage = new TextCardMessage();
		textCardMessage.setTitle(type);
		StringBuilder sb = new StringBuilder("<div class='gray'>");
		sb.append(DateUtil.toDate());
		sb.append("</div>");
		sb.append("<div class='normal'>发起人:");
		sb.append(createName);
		sb.append("</div>");
		sb.append("<div class='normal'>公司名称:");
		sb.append(sale.getExhibitorName());
		sb.append("</div>");
		sb.append("<div class='normal'>类型:");
		sb.append(type);
		sb.append("</div>");
		sb.append("<div class='normal'>销售信息:"+sale.getProductName());
		sb.append("</div>");
		// Meeting prices use the same divide-by-100 conversion as the advert builders. For
		// example, an actual amount of 12000 is shown as 120.
		sb.append("<div class='normal'>原价:"+sale.getAmount()/100+"元");
		sb.append("</div>");
		sb.append("<div class='normal'>实价:"+sale.getActualAmount()/100+"元");
		sb.append("</div>");
		textCardMessage.setDescription(sb.toString());
		textCardMessage.setBtntxt("详情");
		textCardMessage.setUrl(targetUrl);
		
		message.setTouser(user.getWeixinNo());
		message.setAgentid(ErpApiEnum.CompanyWechatAgentId.audit.getValue());
		message.setTextcard(textCardMessage);
		
		return message;
	}
	
	/**
	 * Builds the result notice for a meeting agreement audit: the reviewer, company, type, product
	 * and both prices, then the outcome with the optional lower-level suffix.
	 */
	public static CompanyWechatMessageDTO bulidMeetingAgreementAuditResultTextCardMessage(
			SmerpMeetingAuditDetail detail,
			SmerpMeetingSale sale,
			String weixinNo,
			String type,
			String targetUrl,Integer levelFlag) {
		CompanyWechatMessageDTO message = new CompanyWechatMessageDTO();
		
		TextCardMessage textCardMessage = new TextCardMessage();
		textCardMessage.setTitle(type);
		StringBuilder sb = new StringBuilder("<div class='gray'>");
		sb.append(DateUtil.toDate());
		sb.append("</div>");
		sb.append("<div class='normal'>审核人:");
		sb.append(detail.getUserName());
		sb.append("</div>");
		sb.append("<div class='normal'>公司名称:");
		sb.append(sale.getExhibitorName());
		sb.append("</div>");
		sb.append("<div class='normal'>类型:");
		sb.append(type);
		sb.append("</div>");
		sb.append("<div class='normal'>销售信息:"+sale.getProductName());
		sb.append("</div>");
		// The price rows are built exactly as in the meeting request card, so a reviewer sees the
		// same figures the initiator submitted.
		sb.append("<div class='normal'>原价:"+sale.getAmount()/100+"元");
		sb.append("</div>");
		sb.append("<div class='normal'>实价:"+sale.getActualAmount()/100+"元");
		sb.append("</div>");
		sb.append("<div class='normal'>审核结果:");
		sb.append(1 == detail.getAuditResult() ? "通过" : "拒绝");
		if(null != levelFlag ) {
			sb.append(",下级审核中");
		}
		sb.append("</div>");
		textCardMessage.setDescription(sb.toString());
		textCardMessage.setBtntxt("详情");
		textCardMessage.setUrl(targetUrl);
		
		message.setTouser(weixinNo);
		message.setAgentid(ErpApiEnum.CompanyWechatAgentId.audit.getValue());
		message.setTextcard(textCardMessage);
		
		return message;
	}
	
	/**
	 * Builds the result notice for a meeting quotation audit. Like the advert quotation card, it
	 * shows only the product name and omits prices before the outcome.
	 */
	public static CompanyWechatMessageDTO bulidMeetingQuotationAuditResultTextCardMessage(
			SmerpMeetingAuditDetail detail,
			SmerpMeetingSale sale,
			String weixinNo,
			String type,
			String targetUrl,Integer levelFlag) {
		CompanyWechatMessageDTO message = new CompanyWechatMessageDTO();
		
		TextCardMessage textCardMessage = new TextCardMessage();
		textCardMessage.setTitle(type);
		StringBuilder sb = new StringBuilder("<div class='gray'>");
		sb.append(DateUtil.toDate());
		sb.append("</div>");
		sb.append("<div class='normal'>审核人:");
		sb.append(detail.getUserName());
		sb.append("</div>");
		sb.append("<div class='normal'>公司名称:");
		sb.append(sale.getExhibitorName());
		sb.append("</div>");
		sb.append("<div class='normal'>类型:");
		sb.append(type);
		sb.append("</div>");
		sb.append("<div class='normal'>产品名称:");
		sb.append(sale.getProductName());
		sb.append("</div>");
		sb.append("<div class='normal'>审核结果:");
		sb.append(1 == detail.getAuditResult() ? "通过" : "拒绝");
		if(null != levelFlag ) {
			sb.append(",下级审核中");
		}
		sb.append("</div>");
		textCardMessage.setDescription(sb.toString());
		textCardMessage.setBtntxt("详情");
		textCardMessage.setUrl(targetUrl);
		
		message.setTouser(weixinNo);
		message.setAgentid(ErpApiEnum.CompanyWechatAgentId.audit.getValue());
		message.setTextcard(textCardMessage);
		
		return message;
	}

	/**
	 * Builds, but does not send, an exhibitor-level card that has no sale behind it. The row with
	 * the reviewer label is filled from user.getName(), and the company row from
	 * baseinfo.getName(). The user argument is not used for addressing, because the recipient is
	 * the separate weixinNo. No outcome row is added.
	 */
	public static CompanyWechatMessageDTO sendApplyDelayWx(SmdmUser user,
			SmdmExhibitorBaseinfo baseinfo,
			 String weixinNo,String type,
			String targetUrl) {
		CompanyWechatMessageDTO message = new CompanyWechatMessageDTO();

		TextCardMessage textCardMessage = new TextCardMessage();
		textCardMessage.setTitle(type);
		StringBuilder sb = new StringBuilder("<div class='gray'>");
		sb.append(DateUtil.toDate());
		sb.append("</div>");
		sb.append("<div class='normal'>审核人:");
		sb.append(user.getName());
		sb.append("</div>");
		sb.append("<div class='normal'>公司名称:");
		sb.append(baseinfo.getName());
		sb.append("</div>");
		sb.append("<div class='normal'>类型:");
		sb.append(type);
		sb.append("</div>");
		textCardMessage.setDescription(sb.toString());
		textCardMessage.setBtntxt("详情");
		textCardMessage.setUrl(targetUrl);

		// The recipient comes from weixinNo even though a user is passed in. Callers can therefore
		// notify someone other than the person named in the card.
		message.setTouser(weixinNo);
		message.setAgentid(ErpApiEnum.CompanyWechatAgentId.audit.getValue());
		message.setTextcard(textCardMessage);

		return message;
	}

	/**
	 * Builds, but does not send, the result card for an SmdmExhibitorAgingAuditDetail. The
	 * reviewer comes from detail, the company from baseinfo.getName(), then the type and the
	 * outcome follow. The outcome uses the same equals-1 test and the same null-only levelFlag
	 * rule as the sale result builders.
	 */
	public static CompanyWechatMessageDTO sendApplyDelayResultWx(
			SmdmExhibitorAgingAuditDetail detail,
			SmdmExhibitorBaseinfo baseinfo,
			String weixinNo,
			String type,
			String targetUrl,
			Integer levelFlag) {
		CompanyWechatMessageDTO message = new CompanyWechatMessageDTO();

		TextCardMessage textCardMessage = new TextCardMessage();
		textCardMessage.setTitle(type);
		StringBuilder sb = new StringBuilder("<div class='gray'>");
		sb.append(DateUtil.toDate());
		sb.append("</div>");
		sb.append("<div class='normal'>审核人:");
		sb.append(detail.getUserName());
		sb.append("</div>");
		sb.append("<div class='normal'>公司名称:");
		sb.append(baseinfo.getName());
		sb.append("</div>");
		sb.append("<div class='normal'>类型:");
		sb.append(type);
		sb.append("</div>");
		sb.append("<div class='normal'>审核结果:");
		// An audit result of 1 shows the pass label and every other value shows the reject label.
		// An intermediate approval with a non-null levelFlag therefore shows pass followed by the
		// lower-level suffix.
		sb.append(1 == detail.getAuditResult() ? "通过" : "拒绝");
		if(null != levelFlag) {
			sb.append(",下级审核中");
		}
		sb.append("</div>");
		textCardMessage.setDescription(sb.toString());
		textCardMessage.setBtntxt("详情");
		textCardMessage.setUrl(targetUrl);

		message.setTouser(weixinNo);
		message.setAgentid(ErpApiEnum.CompanyWechatAgentId.audit.getValue());
		message.setTextcard(textCardMessage);

		return message;
	}
	
	/**
	 * Builds the result card for a booth sale that was audited through a
	 * SmerpAgentSaleBookAuditDetail. Unlike the other booth result builders, it shows no booth
	 * row, only the reviewer, company, type and outcome.
	 */
	public static CompanyWechatMessageDTO bulidBoothSaleBookAuditResultTextCardMessage(
			SmerpAgentSaleBookAuditDetail detail,
			SmerpBoothSale sale,
			String weixinNo,
			String type,
			String targetUrl,Integer levelFlag) {
		CompanyWechatMessageDTO message = new CompanyWechatMessageDTO();
		
		TextCardMessage textCardMessage = new TextCardMessage();
		textCardMessage.setTitle(type);
		StringBuilder sb = new StringBuilder("<div class='gray'>");
		sb.append(DateUtil.toDate());
		sb.append("</div>");
		sb.append("<div class='normal'>审核人:");
		sb.append(detail.getUserName());
		sb.append("</div>");
		sb.append("<div class='normal'>公司名称:");
		sb.append(sale.getExhibitorName());
		sb.append("</div>");
		sb.append("<div class='normal'>类型:");
		sb.append(type);
		sb.append("</div>");
		sb.append("</div>");
		sb.append("<div class='normal'>审核结果:");
		// The reviewer and outcome come from the sale-book audit detail, while the company name
		// comes from the booth sale. Both objects must therefore refer to the same sale for the
		// card to be consistent.
		sb.append(1 == detail.getAuditResult() ? "通过" : "拒绝");
		if(null != levelFlag ) {
			sb.append(",下级审核中");
		}
		sb.append("</div>");

		textCardMessage.setDescription(sb.toString());
		textCardMessage.setBtntxt("详情");
		textCardMessage.setUrl(targetUrl);
		
		message.setTouser(weixinNo);
		message.setAgentid(ErpApiEnum.CompanyWechatAgentId.audit.getValue());
		message.setTextcard(textCardMessage);
		
		return message;
	}
}
