/*
 * Manages the contacts of exhibitor agents. Read endpoints fetch contacts by one agent id, by
 * several ids, or as a filtered page, and convert each row to an ExhibitorAgentContactVO before
 * returning it. Write endpoints load or bind a contact and stamp audit fields through
 * BaseController helpers, using the session from getSession. They then hand the contact to
 * contactService, which does every lookup and save. The controller keeps no state of its own.
 */
package com.melritra.erp.exhibitionArea.exhibitor.controller;

import com.github.pagehelper.PageInfo;
import com.welterix.common.annotation.ExculdeSecurity;
import com.welterix.common.web.annotation.GetMapping;
import com.welterix.common.web.annotation.PostMapping;
import com.welterix.common.web.response.Resp;
import com.welterix.common.web.response.RespBulider;
import com.melritra.common.utils.ArrayUtil;
import com.melritra.erp.common.UserSession;
import com.melritra.erp.common.constant.ErpConstant;
import com.melritra.erp.controller.BaseController;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorAgentContact;
import com.melritra.erp.exhibitionArea.exhibitor.service.SmdmExhibitorAgentContactService;
import com.melritra.erp.exhibitionArea.exhibitor.vo.ExhibitorAgentContactVO;
import com.melritra.erp.utils.PageInfoUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "招商代理联系人管理")
public class SmdmExhibitorAgentContactController extends BaseController {

    @Autowired
    private SmdmExhibitorAgentContactService contactService;

    @ExculdeSecurity
    @GetMapping
    @ApiOperation(value = "根据代理商ID查询联系人集合", httpMethod = "GET", notes = "根据代理商ID查询联系人集合")
    public Resp findContactByExhibitorId(@ApiParam(required = true, value = "展商id") Integer exhibitorId) {
        if (exhibitorId == null) {
            return RespBulider.badParameter();
        }
        List<SmdmExhibitorAgentContact> contactList = contactService.findListByExhibitorAgentId(exhibitorId);
        List<ExhibitorAgentContactVO> contactVOS = new ArrayList<>();
        // An agent with no contacts gives a successful, empty list.
        for (SmdmExhibitorAgentContact contact : contactList) {
            ExhibitorAgentContactVO vo = new ExhibitorAgentContactVO();
            vo.conversion(contact);
            contactVOS.add(vo);
        }
        return RespBulider.success(contactVOS);
    }

    @ExculdeSecurity
    @PostMapping
    @ApiOperation(value = "根据代理商IDs查询联系人集合", httpMethod = "POST", notes = "根据代理商IDs查询联系人集合")
    public Resp findContactByExhibitorIds(@ApiParam(required = true, value = "展商id") Integer[] exhibitorIds) {
        if (ArrayUtil.isEmpty(exhibitorIds)) {
            return RespBulider.badParameter();
        }
        List<ExhibitorAgentContactVO> contactVOS = new ArrayList<>();
        // Each id is queried on its own and the results are joined in array order, so a repeated
        // id repeats its contacts in the response.
        for (Integer exhibitorId : exhibitorIds) {
            List<SmdmExhibitorAgentContact> contactList = contactService.findListByExhibitorAgentId(exhibitorId);
            for (SmdmExhibitorAgentContact contact : contactList) {
                ExhibitorAgentContactVO vo = new ExhibitorAgentContactVO();
                vo.conversion(contact);
                contactVOS.add(vo);
            }
        }
        return RespBulider.success(contactVOS);
    }

    @PostMapping
    @ApiOperation(value = "新增联系人", httpMethod = "POST", notes = "新增联系人")
    public Resp createContact(@ModelAttribute SmdmExhibitorAgentContact contact,
                              @ApiParam(required = true, value = "展商id") Integer exhibitorAgentId) {
        if (exhibitorAgentId == null || contact == null) {
            return RespBulider.badParameter();
        }
        UserSession session = getSession();
        // The agent id comes from its own parameter and replaces any agent id bound onto the
        // contact.
        contact.setExhibitorAgentId(exhibitorAgentId);
        supplementBasic(contact, session);
        contactService.save(contact);
        return RespBulider.success();
    }

    @PostMapping
    @ApiOperation(value = "更新联系人", httpMethod = "POST", notes = "更新联系人")
    public Resp modifyContact(@ModelAttribute SmdmExhibitorAgentContact contact) {
        if (contact == null) {
            return RespBulider.badParameter();
        }
        UserSession session = getSession();
        // The bound contact goes to update as submitted, with only the last-update fields stamped
        // from the session.
        supplementLastUpdate(contact, session);
        contactService.update(contact);
        return RespBulider.success();
    }

    @PostMapping
    @ApiOperation(value = "设置为主联系人", httpMethod = "POST", notes = "设置为主联系人")
    public Resp modifyMainContact(@ApiParam(required = true, value = "联系人id") Integer contactId,
                                  @ApiParam(required = true, value = "展商id") Integer exhibitorId) {
        if (exhibitorId == null || contactId == null) {
            return RespBulider.badParameter();
        }
        // findById's result is used directly, so contactId must name an existing contact.
        SmdmExhibitorAgentContact mainContact = contactService.findById(contactId);
        mainContact.setMaster(true);
        supplementLastUpdate(mainContact);
        // Every other contact of the exhibitor is marked non-master; for contacts 3, 7 and 9 with
        // contactId 7, contact 7 is true and 3 and 9 are false when both go to modifyMainContact
        // together.
        List<SmdmExhibitorAgentContact> list = contactService.findListByExhibitorIdNotId(exhibitorId, contactId);
        for (SmdmExhibitorAgentContact exhibitorContact : list) {
            exhibitorContact.setMaster(false);
            supplementLastUpdate(exhibitorContact);
        }
        // The service's boolean result alone decides between success and a generic failure.
        boolean result = contactService.modifyMainContact(mainContact, list);
        return result ? RespBulider.success() : RespBulider.failure();
    }

    @ExculdeSecurity
    @PostMapping
    @ApiOperation(value = "分页集合", httpMethod = "POST", notes = "分页集合")
    public Resp<PageInfo> contactList(@ModelAttribute SmdmExhibitorAgentContact exhibitorContact) {
        // Filtering and paging happen in findItemByPage from the bound fields; the controller only
        // converts the returned rows to VOs.
        PageInfo<SmdmExhibitorAgentContact> page = contactService.findItemByPage(exhibitorContact);
        List<ExhibitorAgentContactVO> vos = new ArrayList<>();
        for (SmdmExhibitorAgentContact sDepartment : page.getList()) {
            ExhibitorAgentContactVO vo = new ExhibitorAgentContactVO();
            vo.conversion(sDepartment);
            vos.add(vo);
        }
        PageInfo pageInfo = PageInfoUtil.conversion(page, new PageInfo(), (List) vos);
        return RespBulider.success(pageInfo);
    }

    @PostMapping
    @ApiOperation(value = "作废代理联系人", httpMethod = "POST", notes = "作废代理联系人")
    public Resp cancelContact(@ApiParam(required = true, value = "联系人id") Integer contactId) {
        if (contactId == null) {
            return RespBulider.badParameter();
        }
        UserSession session = getSession();
        SmdmExhibitorAgentContact agentContact = contactService.findById(contactId);
        // Cancelling sets the status to STATUS_EXCEPTION and saves the row again instead of
        // deleting it, and the contact must already exist.
        agentContact.setStatus(ErpConstant.STATUS_EXCEPTION);
        supplementLastUpdate(agentContact, session);
        contactService.update(agentContact);
        return RespBulider.success();
    }

    @PostMapping
    @ApiOperation(value = "联系人生效失效", httpMethod = "POST", notes = "联系人生效失效")
    public Resp modifyStatus(@ApiParam(required = true, value = "联系人id") Integer contactId, Integer status) {
        if (contactId == null || status == null) {
            return RespBulider.badParameter();
        }
        // The status value is passed to the service without a range check, so any integer is
        // accepted here.
        boolean result = contactService.modifyStatus(contactId, status);
        return result ? RespBulider.success() : RespBulider.failure();
    }
}
