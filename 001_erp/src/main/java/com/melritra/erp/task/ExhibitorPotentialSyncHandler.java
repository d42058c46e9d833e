/*
 * Scheduled job that pulls potential-exhibitor records from the service at the configured
 * hiveApiUrl, stores them as clue-library entries and then acknowledges them back. A GET to
 * /exhibitorPotential/sync.do returns JSON whose data array is mapped to ExhibitorPotentialDto
 * objects. Each DTO is copied field by field into a new clue entry, and the entries are
 * batch-inserted. Finally, the DTO ids are sent to /exhibitorPotential/ack.do by POST.
 */
package com.melritra.erp.task;

import com.welterix.common.job.core.biz.model.ReturnT;
import com.welterix.common.job.core.handler.IJobHandler;
import com.welterix.common.job.core.handler.annotation.JobHandler;
import com.melritra.common.utils.HttpUtil;
import com.melritra.common.utils.StringUtil;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorCluesLibrary;
import com.melritra.erp.exhibitionArea.exhibitor.dto.ExhibitorPotentialDto;
import com.melritra.erp.exhibitionArea.exhibitor.service.SmdmExhibitorCluesLibraryService;
import com.melritra.erp.utils.YmlConfigUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;
import net.sf.json.JsonConfig;

import org.apache.commons.lang.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@JobHandler("exhibitorPotentialSyncHandler")
public class ExhibitorPotentialSyncHandler extends IJobHandler {

	@Autowired
	private SmdmExhibitorCluesLibraryService exhibitorCluesLibraryService;

	protected Logger logger = LogManager.getLogger();

	@Override
	public ReturnT<String> execute(String param) throws Exception {

		String hiveApiUrl = YmlConfigUtil.getConfigByKey("hiveApiUrl");
		// The sync request carries an empty body, and the base URL is read from configuration on
		// each run.
		String response = HttpUtil.HttpConnect(hiveApiUrl + "/exhibitorPotential/sync.do", "", HttpUtil.HttpMethodEnum.GET);
		logger.error("同步数据===========>" + response);
		// A blank response skips parsing, insertion and acknowledgement, and the job still returns
		// success.
		if (StringUtil.isNotBlank(response)) {
			JSONObject json = JSONObject.fromObject(response);
			// The payload is expected under the data key; its string form is parsed again as a
			// JSON array before conversion.
			String data = json.get("data").toString();
			JSONArray myJsonArray = JSONArray.fromObject(data);

			@SuppressWarnings("unchecked")
			List<ExhibitorPotentialDto> list = (List<ExhibitorPotentialDto>) JSONArray.toList(myJsonArray, new ExhibitorPotentialDto(), new JsonConfig());
			List<SmdmExhibitorCluesLibrary> smdmExhibitorCluesLibrarys = new ArrayList<>();
			for (ExhibitorPotentialDto dto : list) {
				SmdmExhibitorCluesLibrary smdmExhibitorCluesLibrary = new SmdmExhibitorCluesLibrary();
				smdmExhibitorCluesLibrary.setName(dto.getBusinessName());
				smdmExhibitorCluesLibrary.setContactDepartment(dto.getDepartmentName());
				// The source name and the creator label set below are fixed literals, not taken
				// from the DTO, and the create and update times are both the current time.
				smdmExhibitorCluesLibrary.setSourceName("呼叫中心");
				smdmExhibitorCluesLibrary.setContactEmail(dto.getEmail());
				smdmExhibitorCluesLibrary.setContactFax(dto.getFax());
				smdmExhibitorCluesLibrary.setContactName(dto.getName());
				smdmExhibitorCluesLibrary.setContactPosition(dto.getPositionName());
				smdmExhibitorCluesLibrary.setContactQq(dto.getQq());
				smdmExhibitorCluesLibrary.setContactSex(dto.getSex());
				smdmExhibitorCluesLibrary.setContactTel(dto.getTelphone());
				smdmExhibitorCluesLibrary.setContactWechat(dto.getWeixin());
				smdmExhibitorCluesLibrary.setContactMobile(dto.getMobile());
				smdmExhibitorCluesLibrary.setCountryId(dto.getCountryId());
				smdmExhibitorCluesLibrary.setCountryName(dto.getCountryName());
				smdmExhibitorCluesLibrary.setProvinceId(dto.getProvinceId());
				smdmExhibitorCluesLibrary.setProvinceName(dto.getProvinceName());
				smdmExhibitorCluesLibrary.setCityId(dto.getCityId());
				smdmExhibitorCluesLibrary.setCityName(dto.getCityName());
				smdmExhibitorCluesLibrary.setAreaId(dto.getAreaId());
				smdmExhibitorCluesLibrary.setAreaName(dto.getAreaName());
				smdmExhibitorCluesLibrary.setAddress(dto.getAddress());
				smdmExhibitorCluesLibrary.setExhibitorType(dto.getExhibitorType());
				smdmExhibitorCluesLibrary.setCreateTime(new Date());
				smdmExhibitorCluesLibrary.setLastUpdateTime(new Date());
				smdmExhibitorCluesLibrary.setCreateBy("蜂巢同步");
				smdmExhibitorCluesLibrary.setContactRemark(dto.getRemark());
				smdmExhibitorCluesLibrarys.add(smdmExhibitorCluesLibrary);
			}
			// The acknowledgement is sent only after batchInsert returns, so an exception during
			// insertion leaves the records unacknowledged.
			exhibitorCluesLibraryService.batchInsert(smdmExhibitorCluesLibrarys);
			List<Integer> ids = list.stream().map(ExhibitorPotentialDto::getId).collect(Collectors.toList());
			// Ids are joined with commas, for example ids 12 and 15 give ack.do?ids=12,15; an
			// empty data array still sends the request with an empty ids value.
			String join = StringUtils.join(ids.toArray(), ",");
			HttpUtil.HttpConnect(hiveApiUrl + "/exhibitorPotential/ack.do?ids=" + join, "", HttpUtil.HttpMethodEnum.POST);
		}

		return SUCCESS;
	}

}
