/*
 * Creates, updates, queries and deletes project booths, which form a two-level tree: sub booths
 * point to a parent through parentId and copy the parent's exhibit, dates, number and year. Create
 * and modify each run in one Spring transaction and follow the same path: stamp audit fields from
 * the session, write the booth, log it, sync its users, then its targets, then each sub booth with
 * its own targets. Modify splits incoming sub booths and targets by whether they carry an id,
 * inserting those without one and updating those with one. Lookups build example criteria from
 * whichever fields are set, and page queries go through PageHelper.
 */
package com.melritra.erp.exhibitionArea.project.booth.service.impl;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.melritra.common.utils.ArrayUtil;
import com.melritra.common.utils.DateUtil;
import com.melritra.common.utils.StringUtil;
import com.melritra.erp.common.UserSession;
import com.melritra.erp.common.enums.ErpApiEnum;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpProjectBooth;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpProjectBoothExample;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpProjectBoothExtend;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpProjectBoothTarget;
import com.melritra.erp.exhibitionArea.project.booth.dao.SmerpProjectBoothExtendMapper;
import com.melritra.erp.exhibitionArea.project.booth.dao.SmerpProjectBoothMapper;
import com.melritra.erp.exhibitionArea.project.booth.service.SmerpProjectBoothLogService;
import com.melritra.erp.exhibitionArea.project.booth.service.SmerpProjectBoothService;
import com.melritra.erp.exhibitionArea.project.booth.service.SmerpProjectBoothTargetService;
import com.melritra.erp.exhibitionArea.project.booth.service.SmerpProjectBoothUserService;
import com.melritra.erp.utils.SupplementBasicUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

@Service
public class SmerpProjectBoothServiceImpl implements SmerpProjectBoothService {

	@Autowired
	private SmerpProjectBoothMapper projectBoothMapper;
	@Autowired
	private SmerpProjectBoothExtendMapper projectBoothExtendMapper;
	@Autowired
	private SmerpProjectBoothTargetService projectBoothTargetService;
	@Autowired
	private SmerpProjectBoothUserService boothUserService;
	@Autowired
	private SmerpProjectBoothLogService boothLogService;

	/**
	 * All steps share one transaction, so a runtime exception in a later step, such as the target
	 * insert, also rolls back the parent booth, its log row and its users.
	 */
	@Transactional
	@Override
	public void createProjectBooth(SmerpProjectBoothExtend projectBooth, UserSession session) {

		SupplementBasicUtil.supplementBasic(projectBooth, session);
		// Later steps read projectBooth.getId() to link the log row, users, targets and sub
		// booths, so they depend on the id being set once this insert returns.
		addProjectBooth(projectBooth);
    // 保存日志信息
    boothLogService.insertLog(projectBooth,session, ErpApiEnum.OperationLog.create);


		List<Integer> wholeUserIds = projectBooth.getUserIds();
		// Users are synced only for the top-level booth; no user call is made for sub booths here.
		boothUserService.batchModifyUsers(wholeUserIds, projectBooth.getId(), session);
		List<SmerpProjectBoothTarget> wholeTargets = projectBooth.getProjectTargets();
		// A null or empty target list is skipped, like the sub booth list below, which is checked
		// for empty first.
		if (!CollectionUtils.isEmpty(wholeTargets)) {
			for (SmerpProjectBoothTarget wholeTarget : wholeTargets) {
				wholeTarget.setProjectId(projectBooth.getId());
				SupplementBasicUtil.supplementBasic(wholeTarget, session);
			}
			projectBoothTargetService.batchInsert(wholeTargets);
		}

		if (CollectionUtils.isEmpty(projectBooth.getSubProjectBooths())) {
			return;
		}
		List<SmerpProjectBoothExtend> subProjects = projectBooth.getSubProjectBooths();
		// Each child is linked to the parent and copies its exhibit, dates, number and year, so at
		// creation a child matches its parent on these fields. Its targets are inserted after the
		// child itself so they can take the child's new id.
		for (SmerpProjectBoothExtend booth : subProjects) {
			SupplementBasicUtil.supplementBasic(booth, session);
			booth.setParentId(projectBooth.getId());
			booth.setParentName(projectBooth.getName());
			booth.setExhibitBeginDate(projectBooth.getExhibitBeginDate());
			booth.setExhibitEndDate(projectBooth.getExhibitEndDate());
			booth.setExhibitId(projectBooth.getExhibitId());
			booth.setExhibitName(projectBooth.getExhibitName());
			booth.setNumber(projectBooth.getNumber());
			booth.setYear(projectBooth.getYear());

			addProjectBooth(booth);

			List<SmerpProjectBoothTarget> subTargets = booth.getProjectTargets();
			if (!CollectionUtils.isEmpty(subTargets)) {
				for (SmerpProjectBoothTarget subTarget : subTargets) {
					SupplementBasicUtil.supplementBasic(subTarget, session);
					subTarget.setProjectId(booth.getId());
				}
				projectBoothTargetService.batchInsert(subTargets);
			}
			// 保存日志信息
			boothLogService.insertLog(booth,session, ErpApiEnum.OperationLog.create);
		}
	}

	/**
	 * PageHelper.startPage applies to the next query run on this thread, so selectByModel must
	 * follow it directly; PageInfo then wraps the paged list together with its totals.
	 */
	@Override
	public PageInfo<SmerpProjectBoothExtend> selectPageByPageParam(SmerpProjectBoothExtend booth) {
   // 进行分页查询指定页码数据
		PageHelper.startPage(booth.getPageNum(), booth.getPageSize());
		// 进行按条件查询
		List<SmerpProjectBoothExtend> list = projectBoothExtendMapper.selectByModel(booth);
		PageInfo<SmerpProjectBoothExtend> pageInfo = new PageInfo<>(list);
		return pageInfo;
	}

	/**
	 * Runs in one transaction like createProjectBooth, so a runtime exception in any step undoes
	 * the parent update as well.
	 */
	@Transactional
	@Override
	public void modifyProjectBooth(SmerpProjectBoothExtend projectBooth, UserSession session) {

		SupplementBasicUtil.supplementLastUpdate(projectBooth, session);
		modifyProjectBoothById(projectBooth);
		// 保存日志信息
		boothLogService.insertLog(projectBooth,session, ErpApiEnum.OperationLog.modify);

		List<Integer> wholeUserIds = projectBooth.getUserIds();
		boothUserService.batchModifyUsers(wholeUserIds, projectBooth.getId(), session);
		// The parent's targets are split by id: those without one are inserted under this booth
		// and those with one are updated.
		batchModifyTargetsAndUsers(projectBooth, session);

		// Every incoming child takes the parent's exhibit fields. A child without an id is new and
		// also gets the parent link; a child with an id keeps its stored parent and gets only
		// update stamps. Children missing from the list are neither changed nor deleted by this
		// method.
		List<SmerpProjectBoothExtend> subNewBooths = projectBooth.getSubProjectBooths();
		List<SmerpProjectBoothExtend> saveBooths = new ArrayList<>();
		List<SmerpProjectBoothExtend> modifyBooths = new ArrayList<>();
		if (CollectionUtils.isEmpty(subNewBooths)) {
			return;
		}
		for (SmerpProjectBoothExtend newBooth : subNewBooths) {
			newBooth.setExhibitBeginDate(projectBooth.getExhibitBeginDate());
			newBooth.setExhibitEndDate(projectBooth.getExhibitEndDate());
			newBooth.setExhibitId(projectBooth.getExhibitId());
			newBooth.setExhibitName(projectBooth.getExhibitName());
			newBooth.setNumber(projectBooth.getNumber());
			newBooth.setYear(projectBooth.getYear());

			if (newBooth.getId() == null) {
				SupplementBasicUtil.supplementBasic(newBooth, session);
				newBooth.setParentId(projectBooth.getId());
				newBooth.setParentName(projectBooth.getName());
				saveBooths.add(newBooth);
			} else {
				SupplementBasicUtil.supplementLastUpdate(newBooth, session);
				modifyBooths.add(newBooth);
			}
		}

		// New children are inserted with their targets and logged as create; existing children are
		// updated along with their targets but get no log row.
		if (!CollectionUtils.isEmpty(saveBooths)) {
			for (SmerpProjectBoothExtend subSaveBooth : saveBooths) {
				SupplementBasicUtil.supplementBasic(subSaveBooth, session);
				addProjectBooth(subSaveBooth);
				List<SmerpProjectBoothTarget> subSaveTargets = subSaveBooth.getProjectTargets();
				for (SmerpProjectBoothTarget subTarget : subSaveTargets) {
					SupplementBasicUtil.supplementBasic(subTarget, session);
					subTarget.setProjectId(subSaveBooth.getId());
				}
				projectBoothTargetService.batchInsert(subSaveTargets);
				// 保存日志信息
				boothLogService.insertLog(subSaveBooth ,session, ErpApiEnum.OperationLog.create);
			}
		}

		if (!CollectionUtils.isEmpty(modifyBooths)) {
			for (SmerpProjectBoothExtend subModifyBooth : modifyBooths) {
				SupplementBasicUtil.supplementLastUpdate(subModifyBooth, session);
				modifyProjectBoothById(subModifyBooth);
				batchModifyTargetsAndUsers(subModifyBooth, session);
			}
		}

	}

	/**
	 * Deletes only a booth that has no children and no targets. If any booth names this id as its
	 * parent, or any target references it, the method returns false and deletes nothing.
	 */
	@Override
	public boolean removeById(Integer id) {
		List<SmerpProjectBooth> projects  = findProjectByParentId(id);
		if (!CollectionUtils.isEmpty(projects)) {
			return false;
		}
		List<SmerpProjectBoothTarget> targets = projectBoothTargetService.findTargetsByProjectId(id);
		if (!CollectionUtils.isEmpty(targets)) {
			return false;
		}
		projectBoothMapper.deleteByPrimaryKey(id);
		return true;
	}

	@Override
	public Boolean addProjectBooth(SmerpProjectBooth projectBooth) {
		int insertSelective = projectBoothMapper.insertSelective(projectBooth);
		return insertSelective > 0;
	}

	@Override
	public Boolean modifyProjectBoothById(SmerpProjectBooth projectBooth) {
		int updateCount = projectBoothMapper.updateByPrimaryKeySelective(projectBooth);
		return updateCount > 0;
	}

	@Override
	public SmerpProjectBooth findById(Integer id) {
		if (id == null) {
			return null;
		}
		return projectBoothMapper.selectByPrimaryKey(id);
	}

	/**
	 * A null id gives null rather than an empty list.
	 */
	@Override
	public List<SmerpProjectBoothExtend> findProjectBoothsById(Integer id) {
		if (id == null) {
			return null;
		}
		return projectBoothExtendMapper.selectProjectBoothsById(id);
	}

	/**
	 * Each field set on the probe adds one AND condition, and a probe with nothing set returns
	 * every booth. For example, parentId 0 with exhibitId 5 gives the top-level booths of exhibit
	 * 5. The name is matched as a substring.
	 */
	@Override
	public List<SmerpProjectBooth> findBySmerpProjectBooth(SmerpProjectBoothExtend projectBooth) {
		SmerpProjectBoothExample example = new SmerpProjectBoothExample();
		SmerpProjectBoothExample.Criteria createCriteria = example.createCriteria();
		// 限定在指定的项目id范围内
		if (projectBooth.getProjectIds() != null) {
			createCriteria.andIdIn(projectBooth.getProjectIds());
		}
		// 有数据级别时只查询尚未开始的项目
		if (projectBooth.getDataLevel() != null) {
			createCriteria.andBeginDateGreaterThan(new Date());
		}
		// parentId 为 0 时只查询顶级项目
		if (Objects.equals(projectBooth.getParentId(), 0)) {
			createCriteria.andParentIdIsNull();
		}
		if (projectBooth.getExhibitId() != null) {
			createCriteria.andExhibitIdEqualTo(projectBooth.getExhibitId());
		}
		if (projectBooth.getNumber() != null) {
			createCriteria.andNumberEqualTo(projectBooth.getNumber());
		}
		if (projectBooth.getId() != null) {
			createCriteria.andIdEqualTo(projectBooth.getId());
		}
		if (StringUtil.isNotBlank(projectBooth.getName())) {
			createCriteria.andNameLike("%" + projectBooth.getName() + "%");
		}

		return projectBoothMapper.selectByExample(example);
	}

	@Override
	public List<SmerpProjectBoothExtend> selectByModel(SmerpProjectBoothExtend projectBooth) {

		List<SmerpProjectBoothExtend> list = projectBoothExtendMapper.selectByModel(projectBooth);
		return list;
	}

	@Override
	public List<SmerpProjectBooth> findProjectByParentId(Integer parentId) {

		SmerpProjectBoothExample example = new SmerpProjectBoothExample();
		SmerpProjectBoothExample.Criteria createCriteria = example.createCriteria();
		createCriteria.andParentIdEqualTo(parentId);

		return projectBoothMapper.selectByExample(example);
	}

	@Override
	public void batchInsert(List<SmerpProjectBooth> list) {
		projectBoothExtendMapper.batchInsert(list);
	}

	@Override
	public void batchModify(List<SmerpProjectBooth> list) {
		projectBoothExtendMapper.batchModify(list);
	}

	/**
	 * Returns true once ids were collected and the delete ran; an empty list returns false without
	 * touching the database.
	 */
	@Override
	public boolean batchDelete(List<SmerpProjectBooth> list) {
		boolean result = false;
		List<Integer> ids = list.stream().map(SmerpProjectBooth::getId).collect(Collectors.toList());
		if(ArrayUtil.isNotEmpty(ids)) {
			SmerpProjectBoothExample example = new SmerpProjectBoothExample();
			SmerpProjectBoothExample.Criteria createCriteria = example.createCriteria();
			createCriteria.andIdIn(ids);
			projectBoothMapper.deleteByExample(example);
			result = true;
		}
		return result;
	}

	@Override
	public List<SmerpProjectBoothExtend> findByIdOrParentId(Integer id) {
		return projectBoothExtendMapper.findByIdOrParentId(id);
	}

	/**
	 * 批量新建/修改项目关联的目标
	 * 
	 * @param projectBooth 项目展位实体类对象
	 */
	private void batchModifyTargetsAndUsers(SmerpProjectBoothExtend projectBooth, UserSession session) {
		List<SmerpProjectBoothTarget> wholeNewTargets = projectBooth.getProjectTargets();
		if (CollectionUtils.isEmpty(wholeNewTargets)) {
			return;
		}

		List<SmerpProjectBoothTarget> insertList = new ArrayList<>();
		List<SmerpProjectBoothTarget> modifyList = new ArrayList<>();
		for (SmerpProjectBoothTarget wholeTarget : wholeNewTargets) {
			if (wholeTarget.getId() == null) {
				SupplementBasicUtil.supplementBasic(wholeTarget, session);
				wholeTarget.setProjectId(projectBooth.getId());
				insertList.add(wholeTarget);
			} else {
				SupplementBasicUtil.supplementLastUpdate(wholeTarget, session);
				modifyList.add(wholeTarget);
			}
		}

		if (!CollectionUtils.isEmpty(insertList)) {
			projectBoothTargetService.batchInsert(insertList);
		}
		if (!CollectionUtils.isEmpty(modifyList)) {
			projectBoothTargetService.batchModify(modifyList);
		}
	}

	/**
	 * Compares against the start of the current day, so a booth whose end date falls earlier today
	 * is still returned.
	 */
	@Override
	public List<SmerpProjectBooth> findDayStatisticsProject() {
		SmerpProjectBoothExample example = new SmerpProjectBoothExample();
		SmerpProjectBoothExample.Criteria criteria = example.createCriteria();
		criteria.andEndDateGreaterThanOrEqualTo(DateUtil.getCurrDateStartTime());
		List<SmerpProjectBooth> smerpProjectBooths = projectBoothMapper.selectByExample(example);
		return smerpProjectBooths;
	}

	/**
	 * Runs two queries. The first finds booths matching the exhibit ids plus the optional number
	 * and year; the second finds every booth whose parent is one of those matches. The second
	 * result is appended after the first.
	 */
	@Override
	public List<SmerpProjectBooth> findByExhibit(List<Integer> exhibitIds, Integer number, Integer year) {
		SmerpProjectBoothExample example = new SmerpProjectBoothExample();
		SmerpProjectBoothExample.Criteria criteria = example.createCriteria();
		criteria.andExhibitIdIn(exhibitIds);
		if(number != null) {
			criteria.andNumberEqualTo(number);
		}
		if(year != null) {
			criteria.andYearEqualTo(year);
		}

		List<SmerpProjectBooth> smerpProjectBooths = projectBoothMapper.selectByExample(example);
		// Returns null, not an empty list, when nothing matches; this also keeps the IN list of
		// the second query from being empty.
		if(CollectionUtils.isEmpty(smerpProjectBooths)) {
			return null;
		}

		// The example is rebuilt so the parent query does not carry the exhibit, number or year
		// conditions.
		example = new SmerpProjectBoothExample();
		SmerpProjectBoothExample.Criteria parentCriteria = example.createCriteria();
		parentCriteria.andParentIdIn(smerpProjectBooths.stream().map(v-> v.getId()).collect(Collectors.toList()));
		List<SmerpProjectBooth> booths = projectBoothMapper.selectByExample(example);

		smerpProjectBooths.addAll(booths);
		return smerpProjectBooths;
	}

}
