// Stand-in for the exhibitor self-service system's Dubbo interface/bean, written for this project; see the README.
package com.melritra.exhibitor.export;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.file.SmebFileClass;

import java.util.List;

/**
 * File classes.
 */
public interface SmebFileClassServiceExport {

    boolean save(SmebFileClass smebFileClass);

    boolean update(SmebFileClass smebFileClass);

    boolean delete(Integer id);

    boolean batchDelete(List<Integer> ids);

    boolean updateEnable(Integer id, Integer enableStatus);

    PageInfo<SmebFileClass> fileClassList(SmebFileClass smebFileClass);

    List<SmebFileClass> fileClassAll();
}
