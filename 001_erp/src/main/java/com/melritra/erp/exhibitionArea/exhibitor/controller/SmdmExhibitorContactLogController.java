/*
 * REST endpoints for contact logs with exhibitors: record a contact, optionally with a follow-up
 * plan, list logs by page, and upload recording files to object storage. createExhibitorContactLog
 * copies the request DTO into a SmdmExhibitorContactLog. When follow-up fields are present, it
 * also builds a SmdmExhibitorContactMessage so the service saves both in one call. The paged
 * listing reads each log's message list to show its next planned contact. The upload handler
 * returns the plain strings "true" or "false" instead of a Resp.
 */
package com.melritra.erp.exhibitionArea.exhibitor.controller;

import com.github.pagehelper.PageInfo;
import com.welterix.common.annotation.CommonController;
import com.welterix.common.annotation.ExculdeLogin;
import com.welterix.common.annotation.ExculdeSecurity;
import com.welterix.common.web.annotation.PostMapping;
import com.welterix.common.web.response.Resp;
import com.welterix.common.web.response.RespBulider;
import com.melritra.common.utils.ArrayUtil;
import com.melritra.common.utils.DateUtil;
import com.melritra.common.utils.OssUtil;
import com.melritra.erp.controller.BaseController;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorContactLog;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorContactLogExtend;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorContactMessage;
import com.melritra.erp.exhibitionArea.exhibitor.dto.ExhibitorContactLog;
import com.melritra.erp.exhibitionArea.exhibitor.service.SmdmExhibitorContactLogService;
import com.melritra.erp.exhibitionArea.exhibitor.vo.ExhibitorContactLogVO;
import com.melritra.erp.utils.PageInfoUtil;
import com.melritra.erp.utils.YmlConfigUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@RestController
@Api(tags = "展商联络记录")
public class SmdmExhibitorContactLogController extends BaseController {

    @Autowired
    private SmdmExhibitorContactLogService exhibitorContactLogService;

    @PostMapping
    @ApiOperation(value = "新增展商联络记录", httpMethod = "POST", notes = "新增展商联络记录")
    public Resp createExhibitorContactLog(@ModelAttribute ExhibitorContactLog exhibitorContactLog){
        // Type, contact id and contact time are required; the other fields may be null and are
        // copied as they are by BeanUtils.copyProperties, which matches properties by name.
        if(exhibitorContactLog.getType() == null || exhibitorContactLog.getContactId() == null
         || exhibitorContactLog.getContactTime() == null){
            return RespBulider.badParameter();
        }
        SmdmExhibitorContactLog log = new SmdmExhibitorContactLog();
        BeanUtils.copyProperties(exhibitorContactLog,log);
        this.supplementBasic(log);
        Boolean result = false;
        // A plan is created when the next contact id and next contact time are both set, or when a
        // next type alone is set; with only a next type, the message gets a null contact id and a
        // null time.
        if((exhibitorContactLog.getNextContactId() != null && exhibitorContactLog.getNextContactTime() != null)
                  ||  (exhibitorContactLog.getNextType() != null)){ //需要创建计划时
            SmdmExhibitorContactMessage message = new SmdmExhibitorContactMessage();
            message.setExhibitorId(exhibitorContactLog.getExhibitorId());
            message.setContactId(exhibitorContactLog.getNextContactId());
            message.setContactName(exhibitorContactLog.getContactName());
            message.setContactTime(exhibitorContactLog.getNextContactTime());
            message.setType(exhibitorContactLog.getNextType());
            // The plan is addressed to the logged-in user from the session, while its contact name
            // is copied from the request's contactName.
            message.setReceiveUserId(this.getSession().getUserId());
            // Both the log and the message get their audit fields from supplementBasic before the
            // service stores them, and the service's boolean decides the response.
            this.supplementBasic(message);
            //保存联络记录并创建联系计划
            result = this.exhibitorContactLogService.saveLogAndMessage(log,message);
        }else{
            //保存联络记录
            result = this.exhibitorContactLogService.save(log);
        }
        return result ? RespBulider.success() : RespBulider.failure();
    }

    @ExculdeSecurity
    @PostMapping
    @ApiOperation(value = "展商联络记录查询分页", httpMethod = "POST", notes = "展商联络记录查询分页")
    public Resp<PageInfo> exhibitorContactLogAll(@ModelAttribute SmdmExhibitorContactLogExtend smdmExhibitorContactLog) {
        // Each log's contact time is formatted with DateUtil.toDate; the next-contact fields come
        // only from the first message in the log's list and stay unset when that list is empty.
        PageInfo<SmdmExhibitorContactLogExtend> page = exhibitorContactLogService.findItemByPage(smdmExhibitorContactLog);
        List<ExhibitorContactLogVO> vos = new ArrayList<ExhibitorContactLogVO>();
        for (SmdmExhibitorContactLogExtend log:page.getList()) {
            ExhibitorContactLogVO vo = new ExhibitorContactLogVO();
            vo.conversion(log);
            vo.setContactTimeStr(DateUtil.toDate(log.getContactTime()));
            List<SmdmExhibitorContactMessage> messageList = log.getMessageList();
            if(ArrayUtil.isNotEmpty(messageList)){
                SmdmExhibitorContactMessage smdmExhibitorContactMessage = messageList.get(0);
                vo.setNextContactName(smdmExhibitorContactMessage.getContactName());
                vo.setNextContactTime(DateUtil.toDate(smdmExhibitorContactMessage.getContactTime()));
                vo.setNextContactType(smdmExhibitorContactMessage.getType());
            }
            vos.add(vo);
        }
        PageInfo pageInfo = PageInfoUtil.conversion(page, new PageInfo(), vos);
        return RespBulider.success(pageInfo);
    }


    @ExculdeLogin
    @ResponseBody
    @CommonController(description = "上传录音文件")
    @PostMapping
    public String uploadRecord(@RequestParam("file")MultipartFile file, String filePath) throws IOException {
        //限制文件大小100M
        long fileMaxSize = 100*1024*1024;
        // The limit is 100*1024*1024 = 104857600 bytes; a larger file returns "false" without
        // being uploaded.
        if(file.getSize() > fileMaxSize){
            return "false";
        }
        // The bucket name is read from configuration under the key bucketName, and the file is
        // stored under the caller-supplied filePath; the resulting URL is only logged and printed,
        // and the response is just "true".
        String bucketName = YmlConfigUtil.getConfigByKey("bucketName");
        String url = OssUtil.uploadObject(file.getInputStream(), filePath, bucketName);
        logger.debug("newUpload=====================>"+url);
        System.out.println("newUpload=====================>"+url);
        return "true";
    }

}
