package com.melritra.erp.audit.agent.service;

import com.github.pagehelper.PageInfo;
import com.melritra.erp.audit.agent.bean.SmerpAgentSaleBookAuditDetail;
import com.melritra.erp.audit.agent.bean.SmerpAgentSaleBookAuditDetailExtend;
import com.melritra.erp.basic.bean.SmdmUser;
import com.melritra.erp.common.UserSession;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpBoothSale;

import java.text.ParseException;
import java.util.List;

/**
 * Creation, querying, auditing and submission of audit details.
 */
public interface SmerpAgentSaleBookAuditDetailService {
	/**
	 * 创建
	 * @Title: createAuditDetail
	 * @Description:
	 * @param boothSaleAuditDetail
	 * @return : boolean
	 */
	public boolean createAuditDetail(SmerpAgentSaleBookAuditDetail boothSaleAuditDetail);

	/**
	 * 基于model查询
	 * @Title: findByModel
	 * @Description:
	 * @param boothSaleAuditDetail
	 * @return : List<SmerpAgentSaleBookAuditDetailExtend>
	 */
	public List<SmerpAgentSaleBookAuditDetailExtend> findByModel(SmerpAgentSaleBookAuditDetailExtend boothSaleAuditDetail);
	/**
	 * 基于参数进行分页查询
	 * @Title: selectPageByPageParam
	 * @Description:
	 * @return : PageInfo<SmerpAgentSaleBookAuditDetailExtend>
	 */
	public PageInfo<SmerpAgentSaleBookAuditDetailExtend> selectPageByPageParam(SmerpAgentSaleBookAuditDetailExtend boothSaleAuditDetail);
	/**
	 * 基于ID查询
	 * @Title: findById
	 * @Description:
	 * @param id
	 * @return : SmerpAgentSaleBookAuditDetail
	 */
	public SmerpAgentSaleBookAuditDetail findById(Integer id);
	/**
	 * 审核
	 * @Title: audit
	 * @Description:
	 * @param boothSaleAuditDetail
	 * @param user
	 * @return : boolean
	 * @throws ParseException 
	 */
	public boolean audit(SmerpAgentSaleBookAuditDetail boothSaleAuditDetail, UserSession user) throws ParseException;
	/**
	 * 审核与修改
	 * @Title: weixinAudit
	 * @Description:
	 * @param boothSaleAuditDetail
	 * @param openId
	 * @return : boolean
	 * @throws ParseException 
	 */
	public boolean weixinAudit(SmerpAgentSaleBookAuditDetail boothSaleAuditDetail, String openId) throws ParseException;
	/**
	 * 根据id更新
	 * @Title: modify
	 * @Description:
	 * @param boothSaleAuditDetail
	 * @return : boolean
	 */
	public boolean modify(SmerpAgentSaleBookAuditDetail boothSaleAuditDetail);
	/**
	 * 万能提交方法
	 * @Title: submitBoothAudit
	 * @Description:
	 * @param boothSale
	 * @return : void
	 */
	public void submitBoothAudit(UserSession user, SmerpBoothSale boothSale, String submitInfo, Integer isNotify);
	/**
	 * 微信提交方法
	 * @Title: submitBoothAuditWeixin
	 * @Description:
	 * @param loginUser
	 * @param boothSale
	 * @param submitInfo
	 * @return : void
	 */
	public void submitBoothAuditWeixin(SmdmUser loginUser,
                                       SmerpBoothSale boothSale, String submitInfo, Integer isNotify);
	
}
