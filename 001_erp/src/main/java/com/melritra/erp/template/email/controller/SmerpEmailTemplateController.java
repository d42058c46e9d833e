/*
 * REST endpoints for managing email templates: create, update, look up, list with or without
 * paging, delete one or many, upload a template file to object storage, and report whether a
 * template may still be edited. Every handler checks its required parameters first and returns a
 * bad-parameter response before calling any service. Deletion asks the template-project service
 * for links and refuses while any exist, and the edit check asks the webpower service. Single
 * lookups and lists are turned into EmailTemplateVO objects before they are returned.
 */
package com.melritra.erp.template.email.controller;

import com.github.pagehelper.PageInfo;
import com.welterix.common.annotation.ExculdeSecurity;
import com.welterix.common.web.annotation.GetMapping;
import com.welterix.common.web.annotation.PostMapping;
import com.welterix.common.web.response.Resp;
import com.welterix.common.web.response.RespBulider;
import com.melritra.common.utils.DateUtil;
import com.melritra.common.utils.OssUtil;
import com.melritra.common.utils.StringUtil;
import com.melritra.erp.controller.BaseController;
import com.melritra.erp.template.email.bean.SmerpEmailTemplate;
import com.melritra.erp.template.email.bean.SmerpEmailTemplateExtend;
import com.melritra.erp.template.email.bean.SmerpEmailTemplateProjectExtend;
import com.melritra.erp.template.email.bean.SmerpEmailTemplateWebpower;
import com.melritra.erp.template.email.service.SmerpEmailTemplateProjectService;
import com.melritra.erp.template.email.service.SmerpEmailTemplateService;
import com.melritra.erp.template.email.service.SmerpEmailTemplateWebpowerService;
import com.melritra.erp.template.email.vo.EmailTemplateVO;
import com.melritra.erp.utils.ObjectUtils;
import com.melritra.erp.utils.OssUrlUtil;
import com.melritra.erp.utils.PageInfoUtil;
import com.melritra.erp.utils.YmlConfigUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@RestController
@Api(tags = "邮件模版管理")
public class SmerpEmailTemplateController extends BaseController {
	/**
	 * Reads and writes the template records themselves.
	 */
	@Autowired
	private SmerpEmailTemplateService emailTemplateService;
	/**
	 * Used only to find project links that block deleting a template.
	 */
	@Autowired
	private SmerpEmailTemplateProjectService templateProjectService;
	/**
	 * Used only by the edit check, which looks for a webpower record per template.
	 */
	@Autowired
	private SmerpEmailTemplateWebpowerService templateWebpowerService;

	@ExculdeSecurity
	@PostMapping
	@ApiOperation(value = "删除模版", httpMethod = "POST", notes = "删除模版")
	public Resp remove(@RequestParam Integer id) {
		if (id == null) {
			return RespBulider.badParameter();
		}
		// A probe with only the template id set asks for matching template-project rows; any match
		// means the template is in use, so the method returns failure code "500" and deletes
		// nothing.
		SmerpEmailTemplateProjectExtend templateProject = new SmerpEmailTemplateProjectExtend();
		templateProject.setTemplateId(id);
		List<SmerpEmailTemplateProjectExtend> templateProjects = templateProjectService.selectByModel(templateProject);
		if (CollectionUtils.isNotEmpty(templateProjects)) {
			return RespBulider.failure("500", "此邮件模版已与项目关联不能删除");
		}
		emailTemplateService.deleteById(id);
		return RespBulider.success();
	}
	
	@ExculdeSecurity
	@PostMapping
	@ApiOperation(value = "保存邮件模板", httpMethod = "POST", notes = "保存邮件模板")
	public Resp createEmailTemplate(@ModelAttribute SmerpEmailTemplate emailTemplate) {
		if (StringUtil.isEmpty(emailTemplate.getName())) {
			return RespBulider.badParameter();
		}

		// Every new template gets its sender id from the configuration key "sendId"; a missing or
		// non-numeric value makes Integer.valueOf throw NumberFormatException before anything is
		// saved.
		emailTemplate.setSendId(Integer.valueOf(YmlConfigUtil.getConfigByKey("sendId")));
		// The inherited supplementBasic runs last, right before save, so whatever it sets on the
		// template is persisted with it.
		supplementBasic(emailTemplate);

		Boolean result = emailTemplateService.save(emailTemplate);

		return result ? RespBulider.success() : RespBulider.failure();
	}

	@ExculdeSecurity
	@PostMapping
	@ApiOperation(value = "根据名称查询", httpMethod = "GET", notes = "根据名称查询")
	public Resp queryByName(@RequestParam String name) {
		if (StringUtil.isEmpty(name)) {
			return RespBulider.badParameter();
		}
		List<SmerpEmailTemplate> queryList = emailTemplateService.queryListByName(name);
		// success(true) means at least one template with this name already exists, so callers can
		// use it as a name-taken check; a null or empty list gives success(false).
		if (null != queryList && !queryList.isEmpty()) {
			return RespBulider.success(true);
		}

		return RespBulider.success(false);
	}
	
	@ExculdeSecurity
	@PostMapping
	@ApiOperation(value = "修改", httpMethod = "POST", notes = "修改")
	public Resp updateEmailTemplate(@ModelAttribute SmerpEmailTemplate emailTemplate) {
		// Unlike create, update also requires the id and a non-empty fromName, and it does not
		// touch sendId.
		if (StringUtil.isEmpty(emailTemplate.getName()) || emailTemplate.getId() == null || StringUtil.isEmpty(emailTemplate.getFromName())) {
			return RespBulider.badParameter();
		}

		// The inherited supplementLastUpdate runs before update, so its changes are persisted with
		// the edit.
		supplementLastUpdate(emailTemplate);

		Boolean result = emailTemplateService.update(emailTemplate);

		return result ? RespBulider.success() : RespBulider.failure();
	}
	
	@ExculdeSecurity
	@GetMapping
	@ApiOperation(value = "根据id查询", httpMethod = "GET", notes = "根据id查询")
	public Resp findEmailTemplate(@RequestParam Integer id) {
		if (null == id) {
			return RespBulider.badParameter();
		}

		SmerpEmailTemplate emailTemplate = emailTemplateService.queryObject(id);
		EmailTemplateVO vo = new EmailTemplateVO();
		vo.conversion(emailTemplate);
		return RespBulider.success(vo);
	}
	
	@ExculdeSecurity
	@PostMapping
	@ApiOperation(value = "邮件模版分页集合", httpMethod = "POST", notes = "邮件模版分页集合")
	public Resp emailTemplateList(@ModelAttribute SmerpEmailTemplateExtend emailTemplate) {
		// Objects.equals tolerates a null flag; only flag 1 turns on the "my templates" filter by
		// putting the session user's id into createById, and any other value leaves createById as
		// the client sent it.
		if (Objects.equals(emailTemplate.getFlag(), 1)) {
			emailTemplate.setCreateById(getSession().getUserId()); // 当前用户id
		}
		PageInfo<SmerpEmailTemplateExtend> page = emailTemplateService.selectPageByPageParam(emailTemplate);
		List<EmailTemplateVO> vos = new ArrayList();
		for (SmerpEmailTemplateExtend template : page.getList()) {
			EmailTemplateVO vo = new EmailTemplateVO();
			vo.conversion(template);
			vos.add(vo);
		}
		// The service page holds entity rows, so PageInfoUtil.conversion gets that page, a fresh
		// PageInfo and the VO list to build a response that carries the converted rows.
		PageInfo pageInfo = PageInfoUtil.conversion(page, new PageInfo(), vos);
		return RespBulider.success(pageInfo);
	}
	
	@ExculdeSecurity
	@PostMapping
	@ApiOperation(value = "邮件模版集合", httpMethod = "POST", notes = "邮件模版集合")
	public Resp emailTemplateAll(@ModelAttribute SmerpEmailTemplateExtend emailTemplate) {
		// The conversion matches the paged list, but there is no paging and no flag handling, so
		// createById is whatever the client sent.
		List<SmerpEmailTemplateExtend> pageData = emailTemplateService.queryList(emailTemplate);
		List<EmailTemplateVO> vos = new ArrayList();
		for (SmerpEmailTemplateExtend template : pageData) {
			EmailTemplateVO vo = new EmailTemplateVO();
			vo.conversion(template);
			vos.add(vo);
		}
		return RespBulider.success(vos);
	}
	
	@ExculdeSecurity
	@PostMapping
	@ApiOperation(value = "批量删除", httpMethod = "POST", notes = "批量删除")
	public Resp deleteBatch(String ids) {

		if (StringUtil.isEmpty(ids)) {
			return RespBulider.badParameter();
		}
		ids = StringUtil.abandonStartEndStr(ids, ",");
		String[] split = ids.split(",");
		List<Integer> list = new ArrayList<Integer>();
		// Every id is checked before anything is deleted, so one linked template aborts the whole
		// batch: for "3,5" with 5 linked, the method returns failure and 3 stays as well. A
		// non-numeric piece makes Integer.valueOf throw NumberFormatException, which also happens
		// before any deletion.
		for (String str : split) {
			Integer id = Integer.valueOf(str);
			SmerpEmailTemplateProjectExtend templateProject = new SmerpEmailTemplateProjectExtend();
			templateProject.setTemplateId(id);
			if (CollectionUtils.isNotEmpty(templateProjectService.selectByModel(templateProject))) {
				return RespBulider.failure("500", "此邮件模版已与项目关联不能删除");
			}
			list.add(id);
		}

		emailTemplateService.deleteBatch(list);

		return RespBulider.success();
	}
	
	@ExculdeSecurity
	@PostMapping
	@ApiOperation(value = "上传邮件模版", httpMethod = "POST", notes = "上传邮件模版")
	public Resp uploadFiles(@RequestParam("file") MultipartFile file)
			throws IOException {
		long fileMaxSize = 1778384896; // 文件大小限制1.6G
		String fileMaxSizeMsg = "请上传文件大小在2M以内的文件"; // 文件最大提示

		// The size check runs before anything is written to disk; an oversized upload returns
		// failure code "500" with the message above.
		if (file.getSize() > fileMaxSize) {
			return RespBulider.failure("500", fileMaxSizeMsg);
		}
		String bucketName = YmlConfigUtil.getConfigByKey("bucketName");
		String filename = file.getOriginalFilename();
		// The suffix starts at the last dot, so "a.b.html" gives ".html"; a name with no dot makes
		// lastIndexOf return -1, and substring then throws StringIndexOutOfBoundsException.
		String suffix = filename.substring(filename.lastIndexOf("."));
		// The original name is reused as the temp-file prefix, and File.createTempFile rejects a
		// prefix shorter than three characters with IllegalArgumentException.
		File excelFile = File.createTempFile(filename, suffix);
		file.transferTo(excelFile);
		// The upload streams from the temp copy, not from the multipart part.
		InputStream inputStream = new FileInputStream(excelFile);

		String filePath = OssUrlUtil.getEmailTemplateFilePath();
		// Object key layout: the configured template path, then the day as yyyyMMdd, then
		// DateUtil.currentTime(), then the original file name, each segment separated by "/".
		String fileSavePath = filePath + DateUtil.toDate(new Date(), "yyyyMMdd") + "/"
				+ DateUtil.currentTime() + "/" + filename;
		String fileurl = OssUtil.uploadObject(inputStream, fileSavePath, bucketName);
		// The temp copy is removed only after OssUtil returns the URL, which becomes the response
		// body.
		deleteFile(excelFile);

		return RespBulider.success(fileurl);
	}

	/**
	 * Deletes each given file that exists; the boolean from File.delete is not checked, so a file
	 * that cannot be removed stays without notice.
	 */
	private void deleteFile(File... files) {
		for (File file : files) {
			if (file.exists()) {
				file.delete();
			}
		}
	}
	
	@ExculdeSecurity
	@PostMapping
	@ApiOperation(value = "通过邮件id查询是否可以编辑", httpMethod = "POST", notes = "通过邮件id查询是否可以编辑")
	public Resp findInfoTemplateById(@ApiParam(required = true, value = "saleId") Integer id) {
		if (id == null){
			return RespBulider.badParameter();
		}
		// A template counts as editable only when no webpower record exists for it: success(true)
		// when none is found, success(false) otherwise.
		SmerpEmailTemplateWebpower templateWebpower = templateWebpowerService.findWebpowerByTemplateId(id);
		if (ObjectUtils.isNull(templateWebpower)){
			return RespBulider.success(true);
		}
		return RespBulider.success(false);
	}
}
