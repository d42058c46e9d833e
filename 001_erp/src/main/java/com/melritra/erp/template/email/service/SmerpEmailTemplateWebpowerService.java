/*
 * Declares operations on records that link an email template to an external mailing, and on
 * sending. Records can be found by their own id, by template id or by mailing id, and removed by
 * template id. Other calls build an Email for a template and project, report mail-open statistics
 * for a template, and send single, batch and per-id-array mailings for booth, advert and meeting
 * projects. All sending calls declare IOException and IllegalAccessException.
 */
package com.melritra.erp.template.email.service;

import com.welterix.common.web.response.Resp;
import com.melritra.erp.common.UserSession;
import com.melritra.erp.exhibitionArea.exhibitor.dto.ExhibitorEmail;
import com.melritra.erp.template.email.bean.SmerpEmailTemplateWebpower;
import com.melritra.publicservice.pojo.webpower.Email;
import com.melritra.publicservice.pojo.webpower.ExhibitorTemplateField;
import com.melritra.publicservice.pojo.webpower.MailingStatsSummaryResult;

import java.io.IOException;
import java.util.List;

/**
 * (SmerpEmailTemplateWebpower)表服务接口
 *
 */
public interface SmerpEmailTemplateWebpowerService  {

    /**
     * 通过ID查询单条数据
     *
     * @param id 主键
     * @return 实例对象
     */
    SmerpEmailTemplateWebpower queryObject(Integer id);


    boolean save(SmerpEmailTemplateWebpower webpower);


    /**
     * 根据模板id查询webpower信息
     */
    SmerpEmailTemplateWebpower findWebpowerByTemplateId(Integer templateId);


    /***
     * 根据模板id查询邮件打开人数
     * @param templateId
     * @return
     */
    List<MailingStatsSummaryResult> emailOpenTotal(Integer templateId);

    void deleteByTemplateId(Integer templateId);

    /**
     * Builds the Email object for the given template and project pair.
     */
    Email installEamil(Integer templateId, Integer projectId);

    /**
     * 根据webpower的id获取信息
     * @param mailingId
     * @return
     */
    SmerpEmailTemplateWebpower getByMailingId(Integer mailingId);

    String sendEmail(String toEmail, String language, Integer id, UserSession session, ExhibitorTemplateField field, String sendResult, String email, Integer templateId) throws IOException, IllegalAccessException;

    /**
     * The ids select the records to mail, templateId and projectId choose the content and project,
     * and the answer is wrapped in a Resp rather than a plain string.
     */
    Resp sendEmailForBooth(Integer[] ids, Integer templateId, Integer projectId, Integer sendType,UserSession session) throws IOException, IllegalAccessException;

    String batchSendEmail(ExhibitorEmail pojo,UserSession session, ExhibitorTemplateField field, String url, String sendResult) throws IOException, IllegalAccessException;

    Resp sendEmailForAdvert(Integer[] ids, Integer templateId, Integer projectId, Integer sendType,UserSession session) throws IOException, IllegalAccessException;

    Resp sendEmailForMeeting(Integer[] ids, Integer templateId, Integer projectId, Integer sendType,UserSession userSession) throws IOException, IllegalAccessException;

}
