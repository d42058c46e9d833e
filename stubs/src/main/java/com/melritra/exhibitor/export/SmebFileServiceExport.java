// Stand-in for the exhibitor self-service system's Dubbo interface/bean, written for this project; see the README.
package com.melritra.exhibitor.export;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.file.SmebFile;
import com.melritra.exhibitor.bean.file.SmebFileFileClass;

import java.util.List;

/**
 * Files of the exhibitor download area.
 */
public interface SmebFileServiceExport {

    /** Saves the file with the classes it is put in. */
    boolean save(SmebFile smebFile, List<SmebFileFileClass> list);

    /** Updates the file and puts it in the classes given instead. */
    boolean update(SmebFile smebFile, List<SmebFileFileClass> list);

    boolean delete(Integer id);

    boolean batchDelete(List<Integer> ids);

    boolean updateIstop(Integer id, Integer topStatus);

    PageInfo<SmebFile> fileList(SmebFile smebFile);
}
