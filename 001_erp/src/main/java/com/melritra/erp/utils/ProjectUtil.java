/*
 * Builds booth and advert project trees from flat lists. Each method gathers the entries whose
 * parentId equals the given id, recursively fills their sub-project lists from the same list, and
 * returns them in input order. Entries are mutated in place, a null id yields an empty list, and a
 * parent cycle recurses until the stack overflows.
 */
package com.melritra.erp.utils;

import com.melritra.erp.exhibitionArea.project.advert.vo.ProjectAdvertVO;
import com.melritra.erp.exhibitionArea.project.booth.vo.ProjectBoothVO;

import java.util.ArrayList;
import java.util.List;

public class ProjectUtil {


    /**
     * 展位
     * @param projectVo
     * @param pid
     * @return
     */
    public static List<ProjectBoothVO> iterateProject(List<ProjectBoothVO> projectVo,Integer pid){
        List<ProjectBoothVO> result=new ArrayList<>();
        for (ProjectBoothVO boothVo:projectVo) {
            Integer projectBoothId= boothVo.getId();
            Integer parentid = boothVo.getParentId();
            if(parentid!=null){
                if(parentid.equals(pid)){
                    // Children are computed before the entry is added, so each returned entry
                    // already holds its whole subtree.
                    List<ProjectBoothVO> projectBooths = iterateProject(projectVo,projectBoothId);
                    boothVo.setSubProjectBooths(projectBooths);
                    result.add(boothVo);
                }
            }
        }
        return result;
    }

    /**
     * 广告
     * @param projectVo
     * @param pid
     * @return
     */
    public static List<ProjectAdvertVO> iterateProjectAdvert(List<ProjectAdvertVO> projectVo,Integer pid){
        List<ProjectAdvertVO> result=new ArrayList<>();
        for (ProjectAdvertVO advertVo:projectVo) {
            Integer projectAdvertId= advertVo.getId();
            Integer parentid = advertVo.getParentId();
            if(parentid!=null){
                if(parentid.equals(pid)){
                    List<ProjectAdvertVO> projectBooths = iterateProjectAdvert(projectVo,projectAdvertId);
                    advertVo.setSubProjectAdverts(projectBooths);
                    result.add(advertVo);
                }
            }
        }
        return result;
    }

}
