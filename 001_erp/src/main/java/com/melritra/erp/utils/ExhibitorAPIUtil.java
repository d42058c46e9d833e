/*
 * Builds menu and permission trees for the exhibitor-side AuthVO by recursively attaching to each
 * record the records whose pid equals its id, starting from the pid the caller gives. Both methods
 * use the same matching rule, mutate the passed records' child lists, and rescan the whole list at
 * each level.
 */
package com.melritra.erp.utils;

import com.melritra.erp.exhibitionArea.exhibitorService.vo.AuthVO;

import java.util.ArrayList;
import java.util.List;

public class ExhibitorAPIUtil {

    /**
     * 遍历所有菜单 树形结构
     * @param menuVoList
     * @param pid
     * @return
     */
    public static List<AuthVO> iterateMenus(List<AuthVO> menuVoList,Integer pid){
        List<AuthVO> result=new ArrayList<>();
        for (AuthVO menuVo:menuVoList) {
            Integer menuid = menuVo.getId();
            Integer parentid = menuVo.getPid();
            if(parentid!=null){
                if(parentid.equals(pid)){
                    // Recursing before the add means each node's subtree is complete when it
                    // enters the result.
                    List<AuthVO> iterateMenu = iterateMenus(menuVoList,menuid);
                    menuVo.setList(iterateMenu);
                    result.add(menuVo);
                }
            }
        }
        return result;
    }

    /**
     * 遍历权限 树形结构
     * @param vos
     * @param id
     * @return menulist
     */
    public static List<AuthVO> iterateAuths(List<AuthVO> vos, Integer id){
        List<AuthVO> list = new ArrayList<AuthVO>();
        for (AuthVO authVO : vos) {
            Integer pid = authVO.getPid();
            if(null != pid){
                if(pid.equals(id)){
                    List<AuthVO> listAuthVO = iterateAuths(vos, authVO.getId());
                    authVO.setList(listAuthVO);
                    list.add(authVO);
                }
            }
        }
        return list;
    }
}
