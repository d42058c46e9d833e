/*
 * Builds parent-child trees from flat lists of AuthVO, DepartmentVO and AdvertTypeVO records. Each
 * method takes the whole flat list and a parent id, collects every record whose parent id equals
 * it, and recurses with each collected record's id to fill that record's child list before adding
 * it. The input records are mutated in place, so the returned roots are the same objects as in the
 * list. Every level rescans the full list, and a parent chain that loops back recurses until the
 * stack overflows.
 */
package com.melritra.erp.utils;

import com.melritra.erp.basic.vo.AuthVO;
import com.melritra.erp.basic.vo.DepartmentVO;
import com.melritra.erp.exhibitionArea.project.advert.vo.AdvertTypeVO;

import java.util.ArrayList;
import java.util.List;

/**
 * 遍历树形结构类
 */
public class ErpAPIUtil {

    /**
     * 遍历所有菜单 树形结构
     *
     * @param menuVoList
     * @param pid
     * @return
     */
    public static List<AuthVO> iterateMenus(List<AuthVO> menuVoList, Integer pid) {
        // Children keep their input-list order; a record whose parent id matches no id reached
        // from the starting pid never appears in the tree.
        List<AuthVO> result = new ArrayList<>();
        for (AuthVO menuVo : menuVoList) {
            Integer menuid = menuVo.getId();
            Integer parentid = menuVo.getPid();
            // A null pid argument returns an empty list, because records with a null parent id are
            // skipped rather than matched against it.
            if (parentid != null && parentid.equals(pid)) {
                List<AuthVO> iterateMenu = iterateMenus(menuVoList, menuid);
                menuVo.setList(iterateMenu);
                result.add(menuVo);
            }
        }
        return result;
    }

    /**
     * 遍历权限 树形结构
     *
     * @param vos
     * @param id
     * @return menulist
     */
    public static List<AuthVO> iterateAuths(List<AuthVO> vos, Integer id) {
        List<AuthVO> list = new ArrayList<AuthVO>();
        for (AuthVO authVO : vos) {
            Integer pid = authVO.getPid();
            if (null != pid) {
                if (pid.equals(id)) {
                    List<AuthVO> listAuthVO = iterateAuths(vos, authVO.getId());
                    authVO.setList(listAuthVO);
                    list.add(authVO);
                }
            }
        }
        return list;
    }

    /**
     * 遍历 部门/小组/科室 树形结构
     *
     * @param vos
     * @param pid
     * @return
     */
    public static List<DepartmentVO> iterateDepartment(List<DepartmentVO> vos, Integer pid) {
        List<DepartmentVO> result = new ArrayList<>();
        for (DepartmentVO vo : vos) {
            Integer id = vo.getId();
            Integer parentid = vo.getPid();
            if (parentid != null && parentid.equals(pid)) {
                List<DepartmentVO> iterateDepartment = iterateDepartment(vos, id);
                vo.setList(iterateDepartment);
                result.add(vo);
            }
        }
        return result;
    }


    /**
     * 广告类型
     */
    public static List<AdvertTypeVO> iterateAdvertType(List<AdvertTypeVO> vos, Integer id) {
        List<AdvertTypeVO> list = new ArrayList<>();
        for (AdvertTypeVO vo : vos) {
            Integer pid = vo.getParentId();
            if (null != pid) {
                if (pid.equals(id)) {
                    List<AdvertTypeVO> listVO = iterateAdvertType(vos, vo.getId());
                    vo.setAdvertTypeList(listVO);
                    list.add(vo);
                }
            }
        }
        return list;
    }

}
