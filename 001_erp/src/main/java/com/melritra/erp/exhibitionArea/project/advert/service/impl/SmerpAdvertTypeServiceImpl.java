/*
 * Maintains a tree of advert types linked by parentId. create and update each write a parent and
 * its direct children in one transaction, and update reconciles the stored children against the
 * submitted list. deleteById removes a row and its direct children. getChildLst walks downward
 * through enabled types only and returns the starting id plus every descendant found. Paged and
 * model queries go through a separate extend mapper.
 */
package com.melritra.erp.exhibitionArea.project.advert.service.impl;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.melritra.common.utils.ArrayUtil;
import com.melritra.erp.common.UserSession;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpAdvertType;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpAdvertTypeExample;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpAdvertTypeExtend;
import com.melritra.erp.exhibitionArea.project.advert.dao.SmerpAdvertTypeExtendMapper;
import com.melritra.erp.exhibitionArea.project.advert.dao.SmerpAdvertTypeMapper;
import com.melritra.erp.exhibitionArea.project.advert.service.SmerpAdvertTypeService;
import com.melritra.erp.utils.SupplementBasicUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class SmerpAdvertTypeServiceImpl implements SmerpAdvertTypeService {

    @Autowired
    private SmerpAdvertTypeMapper smerpAdvertTypeMapper;
    @Autowired
    private SmerpAdvertTypeExtendMapper smerpAdvertTypeExtendMapper;

    @Override
    @Transactional
    public boolean create(SmerpAdvertTypeExtend smerpAdvertType, UserSession session) {
        SupplementBasicUtil.supplementBasic(smerpAdvertType,session);
        int i = smerpAdvertTypeMapper.insertSelective(smerpAdvertType);
        List<SmerpAdvertTypeExtend> advertTypeList = smerpAdvertType.getAdvertTypeList();
        if(ArrayUtil.isNotEmpty(advertTypeList)){
            for (SmerpAdvertType info : advertTypeList) {
                info.setParentId(smerpAdvertType.getId());
                SupplementBasicUtil.supplementBasic(info,session);
                smerpAdvertTypeMapper.insertSelective(info);
            }
        }
        return i>0;
    }

    @Override
    @Transactional
    public boolean update(SmerpAdvertTypeExtend smerpAdvertType, UserSession session) {
        int i = smerpAdvertTypeMapper.updateByPrimaryKeySelective(smerpAdvertType);
        List<SmerpAdvertTypeExtend> advertTypeList = smerpAdvertType.getAdvertTypeList();
        // With a non-empty list, children are reconciled: entries with an id are updated, entries
        // without one are inserted under this parent, and any stored child whose id was not
        // submitted is deleted. For example, stored children 4, 5, 6 and a submitted list of id 4
        // plus one new entry updates 4, inserts the new one and deletes 5 and 6. New inserts are
        // missing from the snapshot taken before the loop, so they survive the delete pass.
        if(ArrayUtil.isNotEmpty(advertTypeList)){
            SmerpAdvertTypeExample example = new SmerpAdvertTypeExample();
            example.createCriteria().andParentIdEqualTo(smerpAdvertType.getId());
            List<SmerpAdvertType> smerpAdvertTypes = smerpAdvertTypeMapper.selectByExample(example);
            List<Integer> ids = smerpAdvertTypes.stream().map(SmerpAdvertType::getId).collect(Collectors.toList());
            List<Integer> idsExist = new ArrayList<>();
            for (SmerpAdvertTypeExtend info : advertTypeList) {
                if(info.getId() != null){
                    SupplementBasicUtil.supplementLastUpdate(info,session);
                    smerpAdvertTypeMapper.updateByPrimaryKeySelective(info);
                    idsExist.add(info.getId());
                }else {
                    SupplementBasicUtil.supplementBasic(info,session);
                    info.setParentId(smerpAdvertType.getId());
                    smerpAdvertTypeMapper.insertSelective(info);
                }
            }
            for (Integer id : ids) {
                if(!idsExist.contains(id)){
                    smerpAdvertTypeMapper.deleteByPrimaryKey(id);
                }
            }
        }else {
            // An empty child list deletes all direct children of the parent.
            SmerpAdvertTypeExample example = new SmerpAdvertTypeExample();
            example.createCriteria().andParentIdEqualTo(smerpAdvertType.getId());
            smerpAdvertTypeMapper.deleteByExample(example);
        }

        return i>0;
    }

    @Override
    @Transactional
    public boolean deleteById(Integer id) {
        // Deletion reaches direct children only; rows further down are not touched. The result
        // reflects only whether the row itself was deleted.
        int i = smerpAdvertTypeMapper.deleteByPrimaryKey(id);
        SmerpAdvertTypeExample example = new SmerpAdvertTypeExample();
        SmerpAdvertTypeExample.Criteria criteria = example.createCriteria();
        criteria.andParentIdEqualTo(id);
        smerpAdvertTypeMapper.deleteByExample(example);
        return i>0;
    }

    @Override
    public SmerpAdvertType findById(Integer id) {
        return smerpAdvertTypeMapper.selectByPrimaryKey(id);
    }

    @Override
    public PageInfo<SmerpAdvertTypeExtend> selectPageByPageParam(SmerpAdvertTypeExtend smerpAdvertType) {
        // PageHelper.startPage applies to the next query, so it must stay immediately before
        // selectByModel. PageInfo then takes its totals and page values from the returned list.
        PageHelper.startPage(smerpAdvertType.getPageNum(),smerpAdvertType.getPageSize());
        List<SmerpAdvertTypeExtend> list = smerpAdvertTypeExtendMapper.selectByModel(smerpAdvertType);
        PageInfo<SmerpAdvertTypeExtend> page = new PageInfo<>(list);
        return page;
    }

    @Override
    public List<SmerpAdvertTypeExtend> listByModel(SmerpAdvertTypeExtend smerpAdvertType) {
        return smerpAdvertTypeExtendMapper.selectByModel(smerpAdvertType);
    }

    @Override
    public List<Integer> getChildLst(Integer typeId) {
        // The starting id is always included, even if it is disabled. For example, type 1 with
        // enabled children 2 and 3, where 2 has enabled child 4, gives [1, 2, 3, 4].
        List<Integer> ids = new ArrayList<>();
        ids.add(typeId);
        recursiveId(typeId,ids);
        return ids;
    }

    /**
     * Adds a whole level of children before descending into each, so siblings come before their
     * descendants: 2 and 3 are appended before 4.
     */
    public void recursiveId(Integer id,List<Integer> ids){
        List<Integer> childIds = getChildIds(id);
        if(ArrayUtil.isNotEmpty(childIds)){
            ids.addAll(childIds);
            for (Integer i : childIds) {
                recursiveId(i,ids);
            }
        }
    }

    /**
     * Disabled children are excluded along with their whole subtree, because the recursion never
     * reaches them. Returns null rather than an empty list when there are no enabled children, and
     * recursiveId's isNotEmpty check stops on that.
     */
    public List<Integer> getChildIds(Integer parentId){
        SmerpAdvertTypeExample example = new SmerpAdvertTypeExample();
        SmerpAdvertTypeExample.Criteria criteria = example.createCriteria();
        criteria.andParentIdEqualTo(parentId);
        criteria.andEnableEqualTo(1);
        List<SmerpAdvertType> smerpAdvertTypes = smerpAdvertTypeMapper.selectByExample(example);
        if(ArrayUtil.isEmpty(smerpAdvertTypes)){
            return null;
        }
        return smerpAdvertTypes.stream().map(SmerpAdvertType::getId).collect(Collectors.toList());
    }
}
